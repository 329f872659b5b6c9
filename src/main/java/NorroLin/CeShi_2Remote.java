/*
 * Declares the remotely callable, poolable form of the CeShi_2 calls, each reporting failures as
 * RemoteException instead of the MWException the CeShi_2 class throws.
 */
package NorroLin;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface CeShi_2Remote extends Poolable
{
        /**
         * Same name, output count and varargs inputs as the matching CeShi_2 method.
         */
        public Object[] DNA_BM( int nargout, Object... rhs) 
            throws RemoteException;
        public Object[] DNA_FZ( int nargout, Object... rhs) 
            throws RemoteException;
        public Object[] myfloyd( int nargout, Object... rhs) 
            throws RemoteException;
        public Object[] Code_CeShi_2( int nargout, Object... rhs) 
            throws RemoteException;
        public void dispose()
            throws RemoteException;
}
