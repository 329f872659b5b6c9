/*
 * Runs the component's MATLAB functions through the wrapper classes CeShi_1, CeShi_2, Rand and
 * TiMu and checks properties of their results, such as the letters, length and spacing of DNA
 * words or a known shortest distance and path. The leading int argument of each wrapper call sets
 * how many outputs come back in the returned Object[]. Numeric outputs arrive as double[][], and
 * char outputs arrive as a String split on newlines here. Every test disposes of its instances in
 * finally, so a failed assertion leaves none open.
 */
package NorroLin;

import com.mathworks.toolbox.javabuilder.MWException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static NorroLin.RuntimeTest.GRAPH_1;
import static NorroLin.RuntimeTest.scalar;
import static org.junit.Assert.*;

/** The component's MATLAB functions: DNA encoding, the simulated experiment and the graphs. */
public class FunctionsTest
{
    /**
     * Gives the first row of a numeric output, which is the form a row-vector result such as a
     * path takes.
     */
    static double[] row(Object o)
    {
        return ((double[][]) o)[0];
    }

    /**
     * Swaps System.out for an autoflushing buffer and restores the original in finally, so output
     * is still captured and the stream put back when main throws.
     */
    static String printed(Runnable main)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void dnaBmDrawsWordsApart() throws MWException
    {
        CeShi_2 c = new CeShi_2();
        try {
            // Asks for one output: 6 words of 20 letters with parameters 0.5 and 8, returned as
            // one String with a word per line.
            String[] code = ((String) c.DNA_BM(1, 6, 20, 0.5, 8)[0]).split("\n");
            assertEquals(6, code.length);
            for (int i = 0; i < code.length; i++) {
                assertTrue(code[i], code[i].matches("[ACGT]{20}"));
                // Removing A and T leaves the C and G letters, and 0.5 of 20 letters means exactly
                // 10 of them.
                assertEquals(10, code[i].replaceAll("[AT]", "").length());
                // Compares each word with every earlier one, letter by letter, and requires them
                // to differ in at least 8 of the 20 positions.
                for (int j = 0; j < i; j++) {
                    int differ = 0;
                    for (int p = 0; p < 20; p++) {
                        differ += code[i].charAt(p) != code[j].charAt(p) ? 1 : 0;
                    }
                    assertTrue(differ >= 8);
                }
            }
            // Words of 5 letters can never differ in 6 positions, so asking for 3 such words must
            // fail.
            assertThrows(MWException.class, () -> c.DNA_BM(1, 3, 5, 0.5, 6));
        } finally {
            c.dispose();
        }
    }

    @Test
    public void mainReadsTheCommandLineAsNumbers()
    {
        String out = printed(() -> CeShi_1.main(new String[]{"5", "20", "0.5", "8"}));
        // (?m) lets ^ and $ match at each line, so only lines that are exactly 20 letters of ACGT
        // are counted and other printed text is ignored.
        Matcher words = Pattern.compile("(?m)^[ACGT]{20}$").matcher(out);
        int n = 0;
        while (words.find()) {
            n++;
        }
        assertEquals(out, 5, n);
    }

    @Test
    public void dnaFzFindsFloydsPath() throws MWException
    {
        Rand r = new Rand();
        try {
            Object code = r.DNA_BM(1, 5, 20, 0.5, 8)[0];
            String[] words = ((String) code).split("\n");
            // Asks for four outputs for the path from vertex 1 to vertex 5 of GRAPH_1, built from
            // the words just drawn.
            Object[] o = r.DNA_FZ(4, GRAPH_1, code, 1, 5, 20000);
            assertEquals(7, scalar(o[0]), 0);
            assertArrayEquals(new double[]{1, 2, 5}, row(o[1]), 0);
            String strand = (String) o[2];
            assertTrue(strand.startsWith(words[0]) && strand.endsWith(words[4]));
            // The strand's length is three 20-letter words plus 7, so 67.
            assertEquals(20 * 3 + 7, strand.length());
            assertTrue(scalar(o[3]) >= 1);
            // Nothing leaves vertex 5, so going from 5 back to 1 gives an Inf distance, a path
            // with 0 rows, an empty strand and 0 in the fourth output.
            o = r.DNA_FZ(4, GRAPH_1, code, 5, 1, 20000);
            assertEquals(Double.POSITIVE_INFINITY, scalar(o[0]), 0);
            assertEquals(0, ((double[][]) o[1]).length);
            assertEquals("", o[2]);
            assertEquals(0, scalar(o[3]), 0);
        } finally {
            r.dispose();
        }
    }

    @Test
    public void testGraphsAgreeWithFloyd() throws MWException
    {
        CeShi_1 c1 = new CeShi_1();
        CeShi_2 c2 = new CeShi_2();
        TiMu t = new TiMu();
        try {
            Object[] o = c1.Code_CeShi_1(4);
            assertEquals(7, scalar(o[0]), 0);
            // The path in the second output must match the fourth output's first row.
            assertArrayEquals(row(o[3]), row(o[1]), 0);
            o = c2.Code_CeShi_2(4, 1, 5);
            assertEquals(20, scalar(o[0]), 0);
            // On its own graph, CeShi_2's function goes from 1 to 5 at distance 20 through
            // vertices 1 3 6 5.
            assertArrayEquals(new double[]{1, 3, 6, 5}, row(o[1]), 0);
            o = t.Code_TiMu(4);
            assertEquals(15, scalar(o[0]), 0);
            assertEquals(15, scalar(o[2]), 0);
        } finally {
            c1.dispose();
            c2.dispose();
            t.dispose();
        }
    }

    @Test
    public void codeRandAgreesWithFloydOnItsGraph() throws MWException
    {
        Rand r = new Rand();
        TiMu t = new TiMu();
        try {
            Object[] o = r.Code_Rand(4, 4, 1, 4);
            // The graph in Code_Rand's third output is handed to TiMu's myfloyd from 1 to 4, and
            // the distance must equal Code_Rand's first output.
            assertEquals(scalar(t.myfloyd(1, o[2], 1, 4)[0]), scalar(o[0]), 0);
        } finally {
            r.dispose();
            t.dispose();
        }
    }

    @Test
    public void tiMuMainPrintsTheShortestDistance()
    {
        // The arguments arrive as strings and the result is printed in command-window form, "ans =
        // 15".
        assertTrue(printed(() -> TiMu.main(new String[]{"1", "8"})).contains("ans = 15"));
    }
}
