/*
 * Checks Floyd's shortest path through myfloyd on a fixed 5-vertex graph, in the count-first,
 * array and List call forms. Also covers loading the component archive from a folder or from
 * default options, how a MATLAB error surfaces, and disposal. GRAPH_1 and scalar are statically
 * imported by the other test classes. An unreachable target yields an Inf distance and a path with
 * 0 rows.
 */
package NorroLin;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** Floyd's shortest path through the wrappers, and how the component is loaded and disposed. */
public class RuntimeTest
{
    /** Test graph 1: 1 to 5 is 7, via 1 2 5; nothing leaves 5. */
    static final double I = Double.POSITIVE_INFINITY;
    static final double[][] GRAPH_1 = {
        {0, 2, I, 6, I},
        {I, 0, 3, 8, 5},
        {I, I, 0, I, 7},
        {I, I, I, 0, 9},
        {I, I, I, I, 0}};

    /**
     * Gives each test fresh folders that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads a scalar output, which arrives as a 1×1 double[][].
     */
    static double scalar(Object o)
    {
        return ((double[][]) o)[0][0];
    }

    @Test
    public void myfloydGivesDistanceAndPath() throws MWException
    {
        CeShi_1 c = new CeShi_1();
        try {
            Object[] r = c.myfloyd(2, GRAPH_1, 1, 5);
            assertEquals(7, scalar(r[0]), 0);
            assertArrayEquals(new double[]{1, 2, 5}, ((double[][]) r[1])[0], 0);
            // Row 5 has no finite edge but its own, so vertex 1 can't be reached from 5.
            r = c.myfloyd(2, GRAPH_1, 5, 1);
            assertEquals(I, scalar(r[0]), 0);
            assertEquals(0, ((double[][]) r[1]).length);
        } finally {
            c.dispose();
        }
    }

    @Test
    public void arrayAndListFormsFillTheCallersOutputs() throws MWException
    {
        CeShi_1 c = new CeShi_1();
        try {
            Object[] lhs = new Object[2];
            // Two slots in lhs ask for two outputs, and the inputs come without a count; from 2 to
            // 5 the direct 5 beats 2→3→5 at 3+7=10.
            c.myfloyd(lhs, new Object[]{GRAPH_1, 2.0, 5.0});
            assertEquals(5, scalar(lhs[0]), 0);
            List<Object> out = Arrays.asList(new Object[1]);
            // The list holds one slot, so one output is written into it; Arrays.asList allows set
            // but not add, and the Integer inputs are accepted too. From 1 to 4 the direct 6 beats
            // 1→2→4 at 2+8=10.
            c.myfloyd(out, Arrays.<Object>asList(GRAPH_1, 1, 4));
            assertEquals(6, scalar(out.get(0)), 0);
        } finally {
            c.dispose();
        }
    }

    @Test
    public void loadsFromAFolderOrTheDefaultSource() throws Exception
    {
        File dir = folder.newFolder();
        // Puts the archive found beside NorroLinMCRFactory into the new folder, which the String
        // constructor then loads from.
        try (InputStream in = NorroLinMCRFactory.class.getResourceAsStream("NorroLin.ctf")) {
            Files.copy(in, new File(dir, "NorroLin.ctf").toPath());
        }
        CeShi_2 fromFolder = new CeShi_2(dir.getPath());
        assertEquals(7, scalar(fromFolder.myfloyd(1, GRAPH_1, 1, 5)[0]), 0);
        fromFolder.dispose();
        // A null archive source in the options makes the default source be used.
        CeShi_2 fromOptions =
            new CeShi_2(new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null));
        assertEquals(7, scalar(fromOptions.myfloyd(1, GRAPH_1, 1, 5)[0]), 0);
        fromOptions.dispose();
        File empty = folder.newFolder();
        // A folder without NorroLin.ctf makes construction fail.
        assertThrows(MWException.class, () -> new CeShi_2(empty.getPath()));
    }

    @Test
    public void aMatlabErrorBecomesAnMWException() throws MWException
    {
        CeShi_1 c = new CeShi_1();
        try {
            // Vertex 6 doesn't exist in a 5-vertex graph, and the exception's message carries the
            // MATLAB error text.
            MWException e = assertThrows(MWException.class, () -> c.myfloyd(2, GRAPH_1, 6, 1));
            assertTrue(e.getMessage(), e.getMessage().contains("out of bound"));
        } finally {
            c.dispose();
        }
    }

    @Test
    public void disposeAllInstancesEndsEarlierInstances() throws MWException
    {
        TiMu t = new TiMu();
        // Being static, this ends instances made before it, so the later call on t throws.
        TiMu.disposeAllInstances();
        assertThrows(MWException.class, () -> t.myfloyd(2, GRAPH_1, 1, 5));
    }
}
