/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder.pooling;

/** Marks the remote, pooled view of a component class: an RMI remote interface. */
public interface Poolable extends java.rmi.Remote
{
}
