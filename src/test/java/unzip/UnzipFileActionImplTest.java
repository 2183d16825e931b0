/*
 * Drives the unzip action through the engine's steps. A factory, initialized with a shared flow
 * chart, makes the action, and setters fill in the zip file and destination. Then verify and
 * execute run it against archives built in a temporary folder. Tests cover the factory's
 * registration, where settings are stored, which setting verify requires, extraction of files and
 * folders, overwriting an existing file, and refusal of an entry that would land outside the
 * destination.
 */
package unzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import flux.EngineException;
import flux.FlowContext;

import fluximpl.FlowChartImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Makes, sets, verifies and executes an unzip action as the engine does.
 */
public class UnzipFileActionImplTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new test instance per test method, so this chart holds only that test's
     * actions, which the list check below relies on.
     */
    private final FlowChartImpl flowChart = new FlowChartImpl();

    private UnzipFileActionImpl makeAction(String zipFile, String destination) {
        UnzipFileFactory factory = new UnzipFileFactory();
        factory.init(flowChart);
        UnzipFileAction action = factory.makeFileAction("Unzip");
        action.setZipFile(zipFile);
        action.setDestination(destination);
        // The cast assumes the factory returns an UnzipFileActionImpl; anything else throws
        // ClassCastException and fails the calling test.
        return (UnzipFileActionImpl) action;
    }

    /** Writes a zip of the given names and contents; a name ending in "/" is a folder entry. */
    private String writeZip(String... namesAndContents) throws IOException {
        File zip = folder.newFile();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // Arguments come in pairs, with the name at i and its content at i + 1, so an odd count
        // runs past the array. For example, "dir/", "" gives a folder entry with zero bytes.
        for (int i = 0; i < namesAndContents.length; i += 2) {
            out.putNextEntry(new ZipEntry(namesAndContents[i]));
            out.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // Closing writes the archive's central directory; without it the file would not read back
        // as a zip.
        out.close();
        return zip.getPath();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void factoryMakesNamedActionInItsFlowChart() {
        UnzipFileActionImpl action = makeAction(null, null);
        assertEquals("Unzip", action.getName());
        assertEquals(Collections.singletonList(action), flowChart.getActions());
    }

    @Test
    public void settingsAreKeptUnderUnzipFile() {
        UnzipFileActionImpl action = makeAction("a.zip", "out");
        // Both settings live in one variable under "UNZIP_FILE" in the action's own variable
        // manager, and the getters read them back from there.
        UnzipFileVariable variable = (UnzipFileVariable) action.getVariableManager().get("UNZIP_FILE");
        assertEquals("a.zip", variable.getZipFile());
        assertEquals("out", variable.getDestination());
        assertEquals("a.zip", action.getZipFile());
        assertEquals("out", action.getDestination());
    }

    @Test
    public void verifyNeedsZipFileOnly() throws Exception {
        // Both null and empty must make verify throw EngineException, while a null destination
        // below passes.
        for (String zipFile : new String[] {null, ""}) {
            try {
                makeAction(zipFile, "out").verify();
                fail("verify passed a zip file of " + zipFile);
            } catch (EngineException expected) {
            }
        }
        makeAction("a.zip", null).verify();
    }

    @Test
    public void executeExtractsFilesAndFolders() throws Exception {
        File destination = folder.newFolder();
        String zip = writeZip("a.txt", "hello", "dir/", "", "dir/b.txt", "inner");
        makeAction(zip, destination.getPath()).execute(new FlowContext());
        assertEquals("hello", read(new File(destination, "a.txt")));
        assertTrue(new File(destination, "dir").isDirectory());
        assertEquals("inner", read(new File(destination, "dir/b.txt")));
    }

    @Test
    public void executeReplacesExistingFile() throws Exception {
        File destination = folder.newFolder();
        // The old content is longer than the new, so a write that didn't truncate would leave "new
        // and longer".
        Files.write(new File(destination, "a.txt").toPath(), "old and longer".getBytes(StandardCharsets.UTF_8));
        makeAction(writeZip("a.txt", "new"), destination.getPath()).execute(new FlowContext());
        assertEquals("new", read(new File(destination, "a.txt")));
    }

    @Test
    public void executeRefusesEntryOutsideDestination() throws Exception {
        // The result is box/out, so "../name" resolves to box/name, still inside the temporary
        // folder where the last check looks.
        File destination = folder.newFolder("box", "out");
        String zip = writeZip("../name", "bad");
        try {
            makeAction(zip, destination.getPath()).execute(new FlowContext());
            fail("an entry outside the destination was extracted");
        } catch (IOException expected) {
            // Only the prefix is checked, so the message may carry details after it.
            assertTrue(expected.getMessage().startsWith("Zip entry is outside of the destination directory"));
        }
        assertFalse(new File(destination.getParentFile(), "name").exists());
    }
}
