/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

/** A failure of the runtime or an error raised by a MATLAB function. */
public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }

    public MWException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
