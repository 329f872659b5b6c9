/*
 * Declares the remotely callable, poolable form of the Rand calls, each reporting failures as
 * RemoteException instead of MWException.
 */
package NorroLin;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface RandRemote extends Poolable
{
        public Object[] DNA_BM( int nargout, Object... rhs) 
            throws RemoteException;
        public Object[] DNA_FZ( int nargout, Object... rhs) 
            throws RemoteException;
        public Object[] Code_Rand( int nargout, Object... rhs) 
            throws RemoteException;
        /**
         * Unlike Rand.dispose, this is declared to throw RemoteException.
         */
        public void dispose()
            throws RemoteException;
}
