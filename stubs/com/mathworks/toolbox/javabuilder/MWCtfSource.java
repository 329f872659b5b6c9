/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component archive, `<componentName>.ctf`, is read from. */
public abstract class MWCtfSource
{
    /** Opens the archive of the named component; throws IOException when there is none. */
    public abstract InputStream open(String componentName) throws IOException;
}
