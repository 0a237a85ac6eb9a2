/*
 * Runs CPUTest.main against a database URL passed through the db.url system property, capturing
 * standard output and the SEVERE records logged on CPUTest's logger. A reachable database must
 * give only lines shaped like "12=>3usage=>45" and no SEVERE record; port 1 must give no output
 * and exactly one SEVERE record whose thrown cause is an SQLException.
 */
package cpu;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.Test;

public class CPUTestTest {

    private static final Logger LOG = Logger.getLogger(CPUTest.class.getName());
    /**
     * JUnit 4 builds a new instance for each test, so this list starts empty in every test.
     */
    private final List<LogRecord> severe = new ArrayList<>();

    private String runMain(String url) throws Exception {
        System.setProperty("db.url", url);
        Handler handler = new Handler() {
            public void publish(LogRecord r) { if (r.getLevel() == Level.SEVERE) severe.add(r); }
            public void flush() { }
            public void close() { }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        LOG.addHandler(handler);
        System.setOut(new PrintStream(out, true));
        try {
            CPUTest.main(new String[0]);
        } finally {
            System.setOut(stdout);
            LOG.removeHandler(handler);
        }
        return out.toString();
    }

    @Test
    public void mainConnectsAndPrintsUsage() throws Exception {
        String out = runMain("jdbc:mysql://localhost:3306/sampledb");
        assertTrue(severe.isEmpty());
        assertFalse(out.isEmpty());
        for (String line : out.split("\\R")) {
            // The line itself is the failure message, showing which output line broke the pattern.
            assertTrue(line, line.matches("\\d+=>\\d+usage=>\\d+"));
        }
    }

    @Test
    public void mainLogsSevereWhenDatabaseIsDown() throws Exception {
        String out = runMain("jdbc:mysql://localhost:1/sampledb");
        assertEquals("", out);
        assertEquals(1, severe.size());
        assertTrue(severe.get(0).getThrown() instanceof SQLException);
    }
}
