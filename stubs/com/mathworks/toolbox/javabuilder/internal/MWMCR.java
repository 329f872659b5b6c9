/*
 * Stand-in for the MATLAB Runtime's Java API (the runtime itself is served by no registry): only
 * the members that the NorroLin wrappers call; the MATLAB functions run in GNU Octave.
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A runtime instance of a component: its archive extracted to a folder, each function call run by
 * one `octave-cli` process with that folder on Octave's path.
 */
public class MWMCR
{
    /**
     * Octave statements that write the outputs in out{} to out.txt: per output a line
     * "D|C rows columns", then its elements row by row (char as character codes).
     */
    private static final String WRITE_OUTPUTS =
        "fid = fopen('out.txt', 'w');\n"
        + "for k = 1:numel(out)\n"
        + "  v = out{k};\n"
        + "  if ischar(v), t = 'C'; elseif isnumeric(v) || islogical(v), t = 'D';\n"
        + "  else, error('output %d is of class %s, which is not handed back', k, class(v)); end\n"
        + "  fprintf(fid, '%s %d %d\\n', t, rows(v), columns(v));\n"
        + "  fprintf(fid, '%.17g ', double(v.'));\n"
        + "  fprintf(fid, '\\n');\n"
        + "end\n"
        + "fclose(fid);\n";

    private final File folder;
    private volatile boolean disposed;

    private MWMCR(File folder)
    {
        this.folder = folder;
    }

    /**
     * Extracts the component's archive into a folder of the options' extract location.
     * @throws MWException when the archive can't be read.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        File folder = new File(options.getExtractLocation().getFolder(), componentName);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File f = new File(folder, e.getName());
                if (!e.isDirectory()) {
                    f.getParentFile().mkdirs();
                    Files.copy(zip, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot load the archive of " + componentName + ": " + e, e);
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature sig)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with the inputs in rhs and lhs.size() outputs, and sets each output into
     * lhs: numeric and logical ones as double[][], char ones as String (rows joined with '\n').
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature sig) throws MWException
    {
        if (lhs.isEmpty()) {
            octave(sig.name + arguments(rhs) + ";\n");
            return;
        }
        String[] t = octave("out = cell(1, " + lhs.size() + ");\n[out{:}] = " + sig.name
                            + arguments(rhs) + ";\n" + WRITE_OUTPUTS).trim().split("\\s+");
        int k = 0;
        for (int i = 0; i < lhs.size(); i++) {
            boolean text = t[k++].equals("C");
            double[][] m = new double[Integer.parseInt(t[k++])][Integer.parseInt(t[k++])];
            StringBuilder s = new StringBuilder();
            for (int r = 0; r < m.length; r++) {
                s.append(r > 0 ? "\n" : "");
                for (int c = 0; c < m[r].length; c++) {
                    m[r][c] = Double.parseDouble(t[k++].replace("Inf", "Infinity"));
                    s.append((char) m[r][c]);
                }
            }
            // Puts double[][] or String into lhs, where the MATLAB Runtime's Java API hands back
            // MWArray objects.
            lhs.set(i, text ? s.toString() : m);
        }
    }

    /**
     * Calls the function with the arguments as char arrays and prints its result on standard
     * output, as MATLAB's command window shows it.
     */
    public void runMain(MWFunctionSignature sig, String[] args) throws MWException
    {
        octave(sig.name + arguments(Arrays.asList((Object[]) args)) + "\n");
    }

    /** Ends this instance: later calls throw MWException. */
    public void dispose()
    {
        // Only marks the instance as ended: the extracted folder stays, whereas the MATLAB Runtime
        // frees the instance's resources.
        disposed = true;
    }

    /** The inputs as an Octave argument list: "(1, [2 3;4 5], 'text')". */
    private static String arguments(List rhs) throws MWException
    {
        StringBuilder s = new StringBuilder("(");
        for (int i = 0; i < rhs.size(); i++) {
            s.append(i > 0 ? ", " : "").append(literal(rhs.get(i)));
        }
        return s.append(')').toString();
    }

    /**
     * Number: scalar double; double[]: row vector; double[][]: matrix; String: char array, one row
     * a line.
     */
    private static String literal(Object x) throws MWException
    {
        if (x instanceof Number) {
            return Double.toString(((Number) x).doubleValue()).replace("Infinity", "Inf");
        }
        if (x instanceof double[]) {
            return literal(new double[][]{(double[]) x});
        }
        if (x instanceof double[][]) {
            double[][] m = (double[][]) x;
            if (m.length == 0 || m[0].length == 0) {
                return "zeros(" + m.length + ", 0)";
            }
            StringBuilder s = new StringBuilder("[");
            for (double[] row : m) {
                for (double v : row) {
                    s.append(literal(v)).append(' ');
                }
                s.append(';');
            }
            return s.append(']').toString();
        }
        if (x instanceof String) {
            StringBuilder s = new StringBuilder("char({");
            for (String row : ((String) x).split("\n", -1)) {
                s.append(quote(row)).append(';');
            }
            return s.append("})").toString();
        }
        throw new MWException("Unsupported input: " + (x == null ? null : x.getClass().getName()));
    }

    private static String quote(String s)
    {
        return "'" + s.replace("'", "''") + "'";
    }

    /**
     * Runs the statements in a new octave-cli process, in a temporary folder, with the archive's
     * folder on Octave's path; copies what Octave prints to System.out.
     * @return The text that the statements wrote to out.txt, or "" when they wrote none.
     * @throws MWException with Octave's message, when the statements raise an error.
     */
    private String octave(String statements) throws MWException
    {
        if (disposed) {
            throw new MWException("This MATLAB Runtime instance has been disposed");
        }
        File dir = null;
        try {
            dir = Files.createTempDirectory("mcr").toFile();
            File script = new File(dir, "mcr_call.m");
            File err = new File(dir, "stderr.txt");
            File out = new File(dir, "out.txt");
            Files.write(script.toPath(), ("addpath(" + quote(folder.getAbsolutePath()) + ");\n"
                                          + statements).getBytes(StandardCharsets.UTF_8));
            Process p = new ProcessBuilder("octave-cli", "--norc", "--quiet", script.getName())
                .directory(dir).redirectError(err).start();
            try (InputStream in = p.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    System.out.write(b, 0, n);
                }
                System.out.flush();
            }
            int code = p.waitFor();
            if (code != 0) {
                // Octave's message ends where its traceback begins, or at the line that Octave 7
                // adds after any error.
                String message = read(err)
                    .split("(?m)^error: (called from|ignoring const execution_exception)")[0]
                    .replaceAll("(?m)^error: ", "").trim();
                throw new MWException(message.isEmpty() ? "octave-cli exited with " + code
                                                        : message);
            }
            return out.exists() ? read(out) : "";
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e, e);
        } finally {
            if (dir != null) {
                for (File f : dir.listFiles()) {
                    f.delete();
                }
                dir.delete();
            }
        }
    }

    private static String read(File f) throws IOException
    {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
