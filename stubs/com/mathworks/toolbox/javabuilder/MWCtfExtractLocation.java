/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder that a component archive is extracted into. */
public class MWCtfExtractLocation
{
    /** A cache folder of the runtime's own under the system temp folder. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(
            new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final File folder;

    public MWCtfExtractLocation(String folder)
    {
        this.folder = new File(folder);
    }

    public File getFolder()
    {
        return folder;
    }
}
