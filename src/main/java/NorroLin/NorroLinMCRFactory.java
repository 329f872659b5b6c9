package NorroLin;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Builds the MCR instances that every wrapper class in this package runs on. It has only static
 * members and cannot be instantiated.
 */
public class NorroLinMCRFactory
{
    /**
     * Component's uuid
     */
    private static final String componentId = "Code_Fina_C96D86EEB93D191495BF13302C317D63";
    
    /**
     * Component name
     */
    private static final String componentName = "NorroLin";

    /**
     * Default options: extract the CTF archive to the cache and load it
     * through this class's class loader.
     */
    private static final MWComponentOptions defaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(NorroLinMCRFactory.class)
        );
    
    /**
     * Private constructor prevents instantiation.
     */
    private NorroLinMCRFactory() {}
    
    /**
     * Creates a new MCR instance
     * @param componentOptions Options to apply to the created instance.
     * @return An MCR instance of the component
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // If the application supplied CTF location is null, set it to the default
        if (null == componentOptions.getCtfSource()) {
            // The default source is set on a new options object built from the caller's, not on
            // the caller's own object. A null componentOptions throws at the getCtfSource check
            // above.
            componentOptions = new MWComponentOptions(componentOptions);
            // Only the CTF source is defaulted; the caller's extract location is left as is.
            componentOptions.setCtfSource(defaultComponentOptions.getCtfSource());
        }
        
        // Every wrapper class passes through this call with the same component name and id.
        return MWMCR.newInstance(
            componentOptions,
            NorroLinMCRFactory.class,
            componentName,
            componentId,
            new int[]{9,6,0}
        );
    }

    /**
     * Creates a new MCR instance
     * @return An MCR instance of the component
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options already have a CTF source, so the null branch above is never taken
        // from here.
        return newInstance(defaultComponentOptions);
    }
}
