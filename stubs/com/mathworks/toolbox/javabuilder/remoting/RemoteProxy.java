/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder.remoting;

import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

/** Makes a component instance usable through its remote interface, e.g. to export it over RMI. */
public class RemoteProxy
{
    private RemoteProxy() {}

    /**
     * @return A proxy that implements remoteInterface by calling the target's method of the same
     * name with the same arguments; an MWException that it throws becomes a RemoteException.
     */
    public static <T> T newProxyFor(final Object target, Class<T> remoteInterface)
    {
        return remoteInterface.cast(Proxy.newProxyInstance(
            remoteInterface.getClassLoader(), new Class<?>[]{remoteInterface},
            (proxy, method, args) -> {
                try {
                    return target.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(target, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof MWException) {
                        throw new RemoteException(e.getCause().getMessage(), e.getCause());
                    }
                    throw e.getCause();
                }
            }));
    }
}
