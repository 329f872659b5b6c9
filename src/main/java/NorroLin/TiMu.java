package NorroLin;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Java wrapper for the MATLAB functions of the TiMu class in the NorroLin component.
 */
public class TiMu extends MWComponentInstance<TiMu>
{
    /**
     * Tracks all live instances of this class so that disposeAllInstances
     * can dispose of them.
     */
    private final static Set<Disposable> instances = new HashSet<Disposable>();

    /**
     * Function signature objects passed to the MCR for each MATLAB function.
     */
	private static final MWFunctionSignature codeTiMuSignature =
        new MWFunctionSignature(/* max outputs = */ 4,
                          /* has varargout = */ false,
                          /* function name = */ "Code_TiMu",
                          /* max inputs = */ 5,
                          /* has varargin = */ false);

	/**
	 * DNA_BM accepts up to 4 inputs and returns 1 output.
	 */
	private static final MWFunctionSignature dnaBmSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                          /* has varargout = */ false,
                          /* function name = */ "DNA_BM",
                          /* max inputs = */ 4,
                          /* has varargin = */ false);

	/**
	 * DNA_FZ accepts up to 5 inputs and returns up to 4 outputs.
	 */
	private static final MWFunctionSignature dnaFzSignature =
        new MWFunctionSignature(/* max outputs = */ 4,
                          /* has varargout = */ false,
                          /* function name = */ "DNA_FZ",
                          /* max inputs = */ 5,
                          /* has varargin = */ false);

	/**
	 * myfloyd accepts up to 3 inputs and returns up to 2 outputs.
	 */
	private static final MWFunctionSignature myfloydSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                          /* has varargout = */ false,
                          /* function name = */ "myfloyd",
                          /* max inputs = */ 3,
                          /* has varargin = */ false);

    /**
     * Creates a new instance of the TiMu component using the
     * default component options.
     * @throws MWException An error has occurred during the function call.
     */
    public TiMu() throws MWException
    {
        // Uses the factory defaults.
        this(NorroLinMCRFactory.newInstance());
    }

    /**
     * @return Component options with the CTF extract location and the CTF
     * directory source both set to path.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path is used for both extraction and the CTF source.
        MWComponentOptions componentOptions = new MWComponentOptions(new MWCtfExtractLocation(path),
                                                        new MWCtfDirectorySource(path));
        return componentOptions;
    }
    
    /**
     * Creates a new instance of the TiMu component
     * using the specified path to the CTF archive.
     * @param pathToCTF Path to the CTF archive.
     * @throws MWException An error has occurred during the function call.
     */
    public TiMu(String pathToCTF) throws MWException
    {
        // A CTF source is always present on this path, so the factory's fallback is not used.
        this(NorroLinMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }

    /**
     * Creates a new instance of the TiMu component
     * using the specified component options.
     * @param options The component options to use for this component
     * @throws MWException An error has occurred during the function call.
     */
    public TiMu(MWComponentOptions options) throws MWException
    {
        // The factory fills in a missing CTF source; null options fail there.
        this(NorroLinMCRFactory.newInstance(options));
    }

    /**
     * The single registration point for every constructor.
     */
    private TiMu(MWMCR mcr) throws MWException
    {
        // A throwing base constructor leaves the instance unregistered.
        super(mcr);
        // add this to the list of instances
        synchronized(TiMu.class)
        {
            // Guarded by the same class lock as dispose and disposeAllInstances.
            instances.add(this);
        }
    }

    /**
     * Disposes of this TiMu instance, releasing all of its
     * native resources.
     */
    @Override
    public void dispose()
    {
        // The finally block ensures removal from the set even when the base dispose throws.
        try {
            // Releases the instance's native resources through the base class.
            super.dispose();
        } finally {
            synchronized(TiMu.class) {
                instances.remove(this);
            }
        }
    }


    /**
     * Invokes the first MATLAB function that matches the name 'Code_TiMu'.
     * The number of output arguments is set to nargout.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs. Outputs are returned
     * sequentially in the array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] Code_TiMu(int nargout, Object... rhs) throws MWException
    {
        // nargout fixes the output array length; a negative value throws before the call.
        Object[] lhs = new Object[nargout];
        // Outputs arrive in lhs through the backed fixed-size list.
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,
                                       codeTiMuSignature), 
                    codeTiMuSignature);
        // Slots not filled by the call stay null.
        return lhs;
    }

    /**
     * Invokes the first MATLAB function that matches the name 'DNA_BM'.
     * The number of output arguments is set to nargout.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs. Outputs are returned
     * sequentially in the array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] DNA_BM(int nargout, Object... rhs) throws MWException
    {
        // Same fixed-size output pattern for DNA_BM.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,
                                       dnaBmSignature), 
                    dnaBmSignature);
        return lhs;
    }

    /**
     * Invokes the first MATLAB function that matches the name 'DNA_FZ'.
     * The number of output arguments is set to nargout.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs. Outputs are returned
     * sequentially in the array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] DNA_FZ(int nargout, Object... rhs) throws MWException
    {
        // Same fixed-size output pattern for DNA_FZ.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,
                                       dnaFzSignature), 
                    dnaFzSignature);
        return lhs;
    }

    /**
     * Invokes the first MATLAB function that matches the name 'myfloyd'.
     * The number of output arguments is set to nargout.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs. Outputs are returned
     * sequentially in the array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] myfloyd(int nargout, Object... rhs) throws MWException
    {
        // Same fixed-size output pattern for myfloyd.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,
                                       myfloydSignature), 
                    myfloydSignature);
        return lhs;
    }

    /**
     * Invokes the first MATLAB function that matches the name 'Code_TiMu'.
     * The MATLAB function outputs are stored in the array lhs[] sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void Code_TiMu(Object[] lhs, Object[] rhs) throws MWException
    {
        // rhs is passed without getRhsCompat; the caller sizes lhs.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    codeTiMuSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'Code_TiMu'.
     * The MATLAB function outputs are stored in the List lhs sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void Code_TiMu(List lhs, List rhs) throws MWException
    {
        // Both lists are passed as given.
        fMCR.invoke(lhs, rhs, codeTiMuSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'DNA_BM'.
     * The MATLAB function outputs are stored in the array lhs[] sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void DNA_BM(Object[] lhs, Object[] rhs) throws MWException
    {
        // Outputs are written into the caller's array through the backed view.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    dnaBmSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'DNA_BM'.
     * The MATLAB function outputs are stored in the List lhs sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void DNA_BM(List lhs, List rhs) throws MWException
    {
        // Both lists are passed as given.
        fMCR.invoke(lhs, rhs, dnaBmSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'DNA_FZ'.
     * The MATLAB function outputs are stored in the array lhs[] sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void DNA_FZ(Object[] lhs, Object[] rhs) throws MWException
    {
        // Outputs are written into the caller's array through the backed view.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    dnaFzSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'DNA_FZ'.
     * The MATLAB function outputs are stored in the List lhs sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void DNA_FZ(List lhs, List rhs) throws MWException
    {
        // Both lists are passed as given.
        fMCR.invoke(lhs, rhs, dnaFzSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'myfloyd'.
     * The MATLAB function outputs are stored in the array lhs[] sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void myfloyd(Object[] lhs, Object[] rhs) throws MWException
    {
        // Outputs are written into the caller's array through the backed view.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    myfloydSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'myfloyd'.
     * The MATLAB function outputs are stored in the List lhs sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void myfloyd(List lhs, List rhs) throws MWException
    {
        // Both lists are passed as given.
        fMCR.invoke(lhs, rhs, myfloydSignature);
    }

    /**
     * Disposes of all instances of TiMu,
     * releasing all of their native resources.
     */
    public static void disposeAllInstances()
    {
        // The loop iterates over a copy because dispose removes entries; the lock blocks new
        // registrations during the loop.
        synchronized(TiMu.class) {
            // iterate over a copy: dispose() removes the instance from the set
            for (Disposable disposable : new HashSet<Disposable>(instances)) {
                // A throwing dispose stops the loop and skips the clear.
                disposable.dispose();
            }
            // The set is normally already empty here.
            instances.clear();        
        }
    }

    /*
     * main() method for standalone Java application.
     */
    public static void main(String[] args) {
        // Every Throwable is caught and printed, so main returns normally.
        try {
            MWMCR mcr = NorroLinMCRFactory.newInstance();
            // Unlike the other wrapper classes, this main runs the class's own Code_TiMu
            // signature.
            mcr.runMain( codeTiMuSignature, args);
            // Skipped when runMain throws.
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
