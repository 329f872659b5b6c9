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
 * Java wrapper for the MATLAB functions of the CeShi_2 class in the NorroLin component.
 */
public class CeShi_2 extends MWComponentInstance<CeShi_2>
{
    /**
     * Tracks all live instances of this class so that disposeAllInstances
     * can dispose of them.
     */
    private final static Set<Disposable> instances = new HashSet<Disposable>();

    /**
     * Function signature objects passed to the MCR for each MATLAB function.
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
	 * Code_CeShi_2 accepts up to 5 inputs and returns up to 4 outputs.
	 */
	private static final MWFunctionSignature codeCeShi2Signature =
        new MWFunctionSignature(/* max outputs = */ 4,
                          /* has varargout = */ false,
                          /* function name = */ "Code_CeShi_2",
                          /* max inputs = */ 5,
                          /* has varargin = */ false);

    /**
     * Creates a new instance of the CeShi_2 component using the
     * default component options.
     * @throws MWException An error has occurred during the function call.
     */
    public CeShi_2() throws MWException
    {
        // Uses the factory's default options and the default CTF source.
        this(NorroLinMCRFactory.newInstance());
    }

    /**
     * @return Component options with the CTF extract location and the CTF
     * directory source both set to path.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves as both the extract location and the CTF directory source.
        MWComponentOptions componentOptions = new MWComponentOptions(new MWCtfExtractLocation(path),
                                                        new MWCtfDirectorySource(path));
        return componentOptions;
    }
    
    /**
     * Creates a new instance of the CeShi_2 component
     * using the specified path to the CTF archive.
     * @param pathToCTF Path to the CTF archive.
     * @throws MWException An error has occurred during the function call.
     */
    public CeShi_2(String pathToCTF) throws MWException
    {
        // The options built from pathToCTF always carry a CTF source, so the factory's fallback is
        // not used.
        this(NorroLinMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }

    /**
     * Creates a new instance of the CeShi_2 component
     * using the specified component options.
     * @param options The component options to use for this component
     * @throws MWException An error has occurred during the function call.
     */
    public CeShi_2(MWComponentOptions options) throws MWException
    {
        // If options lacks a CTF source, the factory fills in its default; a null options object
        // fails in the factory.
        this(NorroLinMCRFactory.newInstance(options));
    }

    /**
     * All public constructors end here, so each instance is registered exactly once.
     */
    private CeShi_2(MWMCR mcr) throws MWException
    {
        // Registration happens only after the base constructor succeeds.
        super(mcr);
        // add this to the list of instances
        synchronized(CeShi_2.class)
        {
            // Guarded by the class lock shared with dispose and disposeAllInstances, since HashSet
            // is not synchronized.
            instances.add(this);
        }
    }

    /**
     * Disposes of this CeShi_2 instance, releasing all of its
     * native resources.
     */
    @Override
    public void dispose()
    {
        // The finally block removes the instance from the set even if the base dispose throws.
        try {
            super.dispose();
        } finally {
            // Reentrant lock, so nested entry from disposeAllInstances is fine.
            synchronized(CeShi_2.class) {
                instances.remove(this);
            }
        }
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
        // nargout sets the output array length; a negative value throws before the call.
        Object[] lhs = new Object[nargout];
        // The list view is backed by lhs, so outputs appear in the returned array.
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
     * Invokes the first MATLAB function that matches the name 'Code_CeShi_2'.
     * The number of output arguments is set to nargout.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs. Outputs are returned
     * sequentially in the array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] Code_CeShi_2(int nargout, Object... rhs) throws MWException
    {
        // Same fixed-size output pattern for Code_CeShi_2.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,
                                       codeCeShi2Signature), 
                    codeCeShi2Signature);
        return lhs;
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
        // rhs goes in without getRhsCompat; the caller sizes lhs.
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
        // Both lists are passed through as given.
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
        // Both lists are passed through as given.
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
        // Both lists are passed through as given.
        fMCR.invoke(lhs, rhs, myfloydSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'Code_CeShi_2'.
     * The MATLAB function outputs are stored in the array lhs[] sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void Code_CeShi_2(Object[] lhs, Object[] rhs) throws MWException
    {
        // Outputs are written into the caller's array through the backed view.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    codeCeShi2Signature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'Code_CeShi_2'.
     * The MATLAB function outputs are stored in the List lhs sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void Code_CeShi_2(List lhs, List rhs) throws MWException
    {
        // Both lists are passed through as given.
        fMCR.invoke(lhs, rhs, codeCeShi2Signature);
    }

    /**
     * Disposes of all instances of CeShi_2,
     * releasing all of their native resources.
     */
    public static void disposeAllInstances()
    {
        // The loop iterates over a copy because each dispose removes itself from the set; the lock
        // blocks new registrations until the loop finishes.
        synchronized(CeShi_2.class) {
            // iterate over a copy: dispose() removes the instance from the set
            for (Disposable disposable : new HashSet<Disposable>(instances)) {
                // A throwing dispose ends the loop and skips the clear below.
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
        // Every Throwable is caught and printed, so main always returns normally.
        try {
            MWMCR mcr = NorroLinMCRFactory.newInstance();
            // Runs DNA_BM's signature, not Code_CeShi_2's.
            mcr.runMain( dnaBmSignature, args);
            // Reached only when runMain does not throw.
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
