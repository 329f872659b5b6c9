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
 * Java wrapper for the MATLAB functions of the CeShi_1 class in the NorroLin component.
 */
public class CeShi_1 extends MWComponentInstance<CeShi_1>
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
	 * DNA_FZ accepts up to 5 inputs and returns up to 4 outputs. It is called through the same MCR
	 * instance as the other functions of this class.
	 */
	private static final MWFunctionSignature dnaFzSignature =
        new MWFunctionSignature(/* max outputs = */ 4,
                          /* has varargout = */ false,
                          /* function name = */ "DNA_FZ",
                          /* max inputs = */ 5,
                          /* has varargin = */ false);

	/**
	 * myfloyd accepts up to 3 inputs and returns up to 2 outputs, with no varargin or varargout.
	 */
	private static final MWFunctionSignature myfloydSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                          /* has varargout = */ false,
                          /* function name = */ "myfloyd",
                          /* max inputs = */ 3,
                          /* has varargin = */ false);

	/**
	 * Code_CeShi_1 has the same limits as DNA_FZ: at most 5 inputs and 4 outputs.
	 */
	private static final MWFunctionSignature codeCeShi1Signature =
        new MWFunctionSignature(/* max outputs = */ 4,
                          /* has varargout = */ false,
                          /* function name = */ "Code_CeShi_1",
                          /* max inputs = */ 5,
                          /* has varargin = */ false);

    /**
     * Creates a new instance of the CeShi_1 component using the
     * default component options.
     * @throws MWException An error has occurred during the function call.
     */
    public CeShi_1() throws MWException
    {
        // Uses the factory's default options, so the CTF source comes from the factory rather than
        // from a caller-supplied path.
        this(NorroLinMCRFactory.newInstance());
    }

    /**
     * @return Component options with the CTF extract location and the CTF
     * directory source both set to path.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path is used both as the extract location and as the directory the CTF is read
        // from.
        MWComponentOptions componentOptions = new MWComponentOptions(new MWCtfExtractLocation(path),
                                                        new MWCtfDirectorySource(path));
        return componentOptions;
    }
    
    /**
     * Creates a new instance of the CeShi_1 component
     * using the specified path to the CTF archive.
     * @param pathToCTF Path to the CTF archive.
     * @throws MWException An error has occurred during the function call.
     */
    public CeShi_1(String pathToCTF) throws MWException
    {
        // The options built from pathToCTF always carry a CTF source, so the factory's null-source
        // fallback is not taken on this path.
        this(NorroLinMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }

    /**
     * Creates a new instance of the CeShi_1 component
     * using the specified component options.
     * @param options The component options to use for this component
     * @throws MWException An error has occurred during the function call.
     */
    public CeShi_1(MWComponentOptions options) throws MWException
    {
        // If options has no CTF source, the factory substitutes its default source; a null options
        // object fails inside the factory when getCtfSource is called on it.
        this(NorroLinMCRFactory.newInstance(options));
    }

    /**
     * All public constructors funnel through here, so every instance is registered exactly once.
     */
    private CeShi_1(MWMCR mcr) throws MWException
    {
        // The base constructor runs before registration; if it throws, the object never enters the
        // instance set.
        super(mcr);
        // add this to the list of instances
        synchronized(CeShi_1.class)
        {
            // Locks on the class object, the same lock dispose and disposeAllInstances use, so the
            // shared HashSet is never modified concurrently.
            instances.add(this);
        }
    }

    /**
     * Disposes of this CeShi_1 instance, releasing all of its
     * native resources.
     */
    @Override
    public void dispose()
    {
        // The try/finally removes the instance from the set even when the base dispose throws, so
        // disposeAllInstances will not retry it.
        try {
            super.dispose();
        } finally {
            // The class lock is reentrant, so this works when disposeAllInstances calls dispose
            // while already holding it.
            synchronized(CeShi_1.class) {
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
        // The output array has exactly nargout slots; a negative nargout throws
        // NegativeArraySizeException before any MATLAB call.
        Object[] lhs = new Object[nargout];
        // Arrays.asList is a fixed-size view backed by lhs, so outputs written into the list land
        // in the returned array and cannot exceed nargout entries.
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,
                                       dnaBmSignature), 
                    dnaBmSignature);
        // Slots not filled by the call remain null.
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
        // Same pattern as DNA_BM: a fixed-size output array of nargout slots, filled through the
        // list view.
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
        // Same pattern: nargout fixes how many outputs are requested from myfloyd.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,
                                       myfloydSignature), 
                    myfloydSignature);
        return lhs;
    }

    /**
     * Invokes the first MATLAB function that matches the name 'Code_CeShi_1'.
     * The number of output arguments is set to nargout.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs. Outputs are returned
     * sequentially in the array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] Code_CeShi_1(int nargout, Object... rhs) throws MWException
    {
        // Same pattern: nargout fixes how many outputs are requested from Code_CeShi_1.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,
                                       codeCeShi1Signature), 
                    codeCeShi1Signature);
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
        // Unlike the varargs form, rhs is passed as a plain list view without getRhsCompat. The
        // caller sizes lhs, and the outputs are written into it through the backed view.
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
        // The lists are passed through unchanged, so the caller owns their sizes and contents.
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
        // The caller-provided lhs array receives the DNA_FZ outputs through the backed list view.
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
        // Both lists are handed to invoke as given.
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
        // The caller-provided lhs array receives the myfloyd outputs through the backed list view.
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
        // Both lists are handed to invoke as given.
        fMCR.invoke(lhs, rhs, myfloydSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'Code_CeShi_1'.
     * The MATLAB function outputs are stored in the array lhs[] sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void Code_CeShi_1(Object[] lhs, Object[] rhs) throws MWException
    {
        // The caller-provided lhs array receives the Code_CeShi_1 outputs through the backed list
        // view.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    codeCeShi1Signature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'Code_CeShi_1'.
     * The MATLAB function outputs are stored in the List lhs sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void Code_CeShi_1(List lhs, List rhs) throws MWException
    {
        // Both lists are handed to invoke as given.
        fMCR.invoke(lhs, rhs, codeCeShi1Signature);
    }

    /**
     * Disposes of all instances of CeShi_1,
     * releasing all of their native resources.
     */
    public static void disposeAllInstances()
    {
        // Holding the class lock for the whole loop keeps new constructions from adding to the set
        // until every disposal finishes.
        synchronized(CeShi_1.class) {
            // iterate over a copy: dispose() removes the instance from the set
            for (Disposable disposable : new HashSet<Disposable>(instances)) {
                // If one dispose throws, the loop stops and the exception propagates; the clear
                // below is not reached.
                disposable.dispose();
            }
            // The set is normally already empty here, because each dispose removed its own entry.
            instances.clear();        
        }
    }

    /*
     * main() method for standalone Java application.
     */
    public static void main(String[] args) {
        // Every Throwable is caught and printed, so main returns normally even on failure.
        try {
            // This MCR is separate from any CeShi_1 instance and is not added to the instance set.
            MWMCR mcr = NorroLinMCRFactory.newInstance();
            // Runs DNA_BM's signature with the command-line arguments, not this class's
            // Code_CeShi_1 signature.
            mcr.runMain( dnaBmSignature, args);
            // Reached only if runMain returns without throwing.
            mcr.dispose();
        } catch (Throwable e) {
            // Only prints the trace; the process exit status does not reflect the failure.
            e.printStackTrace();
        }
    }
}
