/*
 * Declares the remotely callable, poolable form of the TiMu calls, each reporting failures as
 * RemoteException instead of the MWException the TiMu class throws.
 */
package NorroLin;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface TiMuRemote extends Poolable
{
        /**
         * Same name, output count and varargs inputs as the matching TiMu method.
         */
        public Object[] Code_TiMu( int nargout, Object... rhs) 
            throws RemoteException;
        public Object[] DNA_BM( int nargout, Object... rhs) 
            throws RemoteException;
        public Object[] DNA_FZ( int nargout, Object... rhs) 
            throws RemoteException;
        public Object[] myfloyd( int nargout, Object... rhs) 
            throws RemoteException;
        public void dispose()
            throws RemoteException;
}
