/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** The archive is the resource `<componentName>.ctf` beside a class. */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> c;

    public MWCtfClassLoaderSource(Class<?> c)
    {
        this.c = c;
    }

    @Override
    public InputStream open(String componentName) throws IOException
    {
        InputStream in = c.getResourceAsStream(componentName + ".ctf");
        if (in == null) {
            throw new FileNotFoundException(componentName + ".ctf beside " + c.getName());
        }
        return in;
    }
}
