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
 * Java wrapper for the MATLAB functions of the Rand class in the NorroLin component.
 */
public class Rand extends MWComponentInstance<Rand>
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
	 * Code_Rand accepts up to 3 inputs, fewer than the other Code_ functions, and returns up to 4
	 * outputs.
	 */
	private static final MWFunctionSignature codeRandSignature =
        new MWFunctionSignature(/* max outputs = */ 4,
                          /* has varargout = */ false,
                          /* function name = */ "Code_Rand",
                          /* max inputs = */ 3,
                          /* has varargin = */ false);

    /**
     * Creates a new instance of the Rand component using the
     * default component options.
     * @throws MWException An error has occurred during the function call.
     */
    public Rand() throws MWException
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
     * Creates a new instance of the Rand component
     * using the specified path to the CTF archive.
     * @param pathToCTF Path to the CTF archive.
     * @throws MWException An error has occurred during the function call.
     */
    public Rand(String pathToCTF) throws MWException
    {
        // A CTF source is always set on this path, so the factory's fallback is not used.
        this(NorroLinMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }

    /**
     * Creates a new instance of the Rand component
     * using the specified component options.
     * @param options The component options to use for this component
     * @throws MWException An error has occurred during the function call.
     */
    public Rand(MWComponentOptions options) throws MWException
    {
        // A missing CTF source is filled in by the factory; null options fail there.
        this(NorroLinMCRFactory.newInstance(options));
    }

    /**
     * The single registration point for every constructor.
     */
    private Rand(MWMCR mcr) throws MWException
    {
        // If the base constructor throws, the instance is never registered.
        super(mcr);
        // add this to the list of instances
        synchronized(Rand.class)
        {
            // Guarded by the class lock, like every other access to the set.
            instances.add(this);
        }
    }

    /**
     * Disposes of this Rand instance, releasing all of its
     * native resources.
     */
    @Override
    public void dispose()
    {
        // The finally block guarantees removal from the set even when the base dispose fails.
        try {
            super.dispose();
        } finally {
            synchronized(Rand.class) {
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
        // The output array has nargout slots; a negative value throws NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        // The backed list view means outputs written by the call end up in lhs.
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
     * Invokes the first MATLAB function that matches the name 'Code_Rand'.
     * The number of output arguments is set to nargout.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs. Outputs are returned
     * sequentially in the array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] Code_Rand(int nargout, Object... rhs) throws MWException
    {
        // Same fixed-size output pattern for Code_Rand.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,
                                       codeRandSignature), 
                    codeRandSignature);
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
        // rhs is passed without getRhsCompat; the caller sizes lhs.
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
     * Invokes the first MATLAB function that matches the name 'Code_Rand'.
     * The MATLAB function outputs are stored in the array lhs[] sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void Code_Rand(Object[] lhs, Object[] rhs) throws MWException
    {
        // Outputs are written into the caller's array through the backed view.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    codeRandSignature);
    }

    /**
     * Invokes the first MATLAB function that matches the name 'Code_Rand'.
     * The MATLAB function outputs are stored in the List lhs sequentially.
     * @param lhs The outputs from the MATLAB function.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public void Code_Rand(List lhs, List rhs) throws MWException
    {
        // Both lists are passed as given.
        fMCR.invoke(lhs, rhs, codeRandSignature);
    }

    /**
     * Disposes of all instances of Rand,
     * releasing all of their native resources.
     */
    public static void disposeAllInstances()
    {
        // The loop iterates over a copy because dispose removes entries; the lock blocks new
        // registrations while it runs.
        synchronized(Rand.class) {
            // iterate over a copy: dispose() removes the instance from the set
            for (Disposable disposable : new HashSet<Disposable>(instances)) {
                // An exception here ends the loop and skips the clear.
                disposable.dispose();
            }
            // The set is normally already empty by this point.
            instances.clear();        
        }
    }

    /*
     * main() method for standalone Java application.
     */
    public static void main(String[] args) {
        // Every Throwable is caught and printed; main never rethrows.
        try {
            MWMCR mcr = NorroLinMCRFactory.newInstance();
            // Runs DNA_BM's signature, not Code_Rand's.
            mcr.runMain( dnaBmSignature, args);
            // Skipped when runMain throws.
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
