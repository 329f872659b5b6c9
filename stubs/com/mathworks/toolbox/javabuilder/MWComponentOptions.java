/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

/** Where a component's archive comes from and where it is extracted to. */
public class MWComponentOptions
{
    private final MWCtfExtractLocation extractLocation;
    private MWCtfSource ctfSource;

    /** A null source is allowed: the component's factory fills it in. */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        this.extractLocation = extractLocation;
        this.ctfSource = ctfSource;
    }

    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.extractLocation, options.ctfSource);
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return extractLocation;
    }

    public MWCtfSource getCtfSource()
    {
        return ctfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource)
    {
        this.ctfSource = ctfSource;
    }
}
