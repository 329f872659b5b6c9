/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The archive is the file `<folder>/<componentName>.ctf`. */
public class MWCtfDirectorySource extends MWCtfSource
{
    private final String folder;

    public MWCtfDirectorySource(String folder)
    {
        this.folder = folder;
    }

    @Override
    public InputStream open(String componentName) throws IOException
    {
        return new FileInputStream(new File(folder, componentName + ".ctf"));
    }
}
