/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

/** Something that holds resources until it is disposed. */
public interface Disposable
{
    void dispose();
}
