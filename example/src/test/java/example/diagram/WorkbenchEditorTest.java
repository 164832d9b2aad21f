/*
 * Runs the run-workbench script with -check on example/diagram.xmi as a separate process,
 * resolving both against the parent of the working directory. Output goes to a log, and
 * screenshots go under target through WORKBENCH_VM_ARGS. After waiting at most 180 seconds,
 * killing the process on timeout, it needs every job's ok line, a zero failure total and exit code
 * 0.
 */
package example.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Starts the workbench with run-workbench -check on the sample diagram: the example editor
 * opens it and runs its jobs (SelfCheck); each must report ok and the launcher must exit 0.
 */
public class WorkbenchEditorTest {

	@Test
	public void editorJobsRunInTheWorkbench() throws Exception {
		File root = new File(System.getProperty("user.dir")).getParentFile();
		File log = new File("target/workbench-check.log");
		ProcessBuilder builder = new ProcessBuilder("bash", "run-workbench", "-check", "example/diagram.xmi")
				.directory(root).redirectErrorStream(true).redirectOutput(log);
		builder.environment().put("WORKBENCH_VM_ARGS", "-Dexample.shots=" + new File("target/screenshots").getAbsolutePath());
		Process process = builder.start();
		boolean exited = process.waitFor(180, TimeUnit.SECONDS);
		if (!exited) {
			process.destroyForcibly();
		}
		assertTrue("the workbench did not exit in time", exited);
		String output = new String(Files.readAllBytes(log.toPath()));
		for (String job : new String[] { "open diagram", "palette", "outline", "properties", "edit property", "zoom", "alignment",
				"undo/redo", "dirty state", "delete", "create with palette tools", "move and resize", "control connection",
				"data connection", "context menu" }) {
			// The " (" after the name makes the match exact, so a job name that is a prefix of
			// another cannot pass on the other's line.
			assertTrue(job + " not verified:\n" + output, output.contains("CHECK ok: " + job + " ("));
		}
		assertTrue(output, output.contains("CHECK done: 0 failed"));
		assertEquals(output, 0, process.exitValue());
	}
}
