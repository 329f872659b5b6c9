/*
 * Serves a CeShi_1 instance over RMI on this machine and calls myfloyd through a registry lookup,
 * checking that a result comes back and that a MATLAB error arrives as a RemoteException.
 * RemoteProxy makes the CeShi_1Remote methods forward to the instance. The proxy is exported on an
 * anonymous port and bound in a registry made on a free port, and finally unexports both.
 */
package NorroLin;

import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import org.junit.Test;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import static NorroLin.RuntimeTest.GRAPH_1;
import static NorroLin.RuntimeTest.scalar;
import static org.junit.Assert.*;

/** A class served over RMI on this machine through its Remote interface. */
public class RemoteTest
{
    @Test
    public void myfloydOverRmi() throws Exception
    {
        // Makes exported stubs name localhost as their host, so the client connects back through
        // the loopback address.
        System.setProperty("java.rmi.server.hostname", "localhost");
        int port;
        // Binding to port 0 lets the system pick a free port; the socket is closed again so the
        // registry can take that number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port);
        CeShi_1Remote served = RemoteProxy.newProxyFor(new CeShi_1(), CeShi_1Remote.class);
        try {
            registry.bind("CeShi_1", UnicastRemoteObject.exportObject(served, 0));
            CeShi_1Remote client =
                (CeShi_1Remote) LocateRegistry.getRegistry("localhost", port).lookup("CeShi_1");
            assertEquals(7, scalar(client.myfloyd(1, GRAPH_1, 1, 5)[0]), 0);
            // GRAPH_1 has only 5 vertices, so vertex 6 makes the function fail, and the proxy
            // turns its MWException into a RemoteException.
            assertThrows(RemoteException.class, () -> client.myfloyd(2, GRAPH_1, 6, 1));
            // The call goes through the proxy and disposes of the served instance.
            client.dispose();
        } finally {
            // With force set to true, the proxy and then the registry are unexported even if calls
            // are still pending.
            UnicastRemoteObject.unexportObject(served, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
