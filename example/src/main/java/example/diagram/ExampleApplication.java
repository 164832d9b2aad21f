/*
 * Starts the workbench, opens ExampleEditor on a diagram file once the first window is up, and
 * maps the outcome to an exit code. The anonymous WorkbenchAdvisor shares a failure counter with
 * start. postStartup adds one for a failed open and, in -check mode, SelfCheck's count, then
 * closes the workbench, which lets createAndRunWorkbench return. Perspective gives the first
 * window its layout.
 */
package example.diagram;

import java.io.File;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.ide.FileStoreEditorInput;

/**
 * Runs the workbench and opens the example editor on the diagram file named by the last
 * argument. With the argument -check, it also runs the editor's jobs (SelfCheck) and exits.
 */
public class ExampleApplication implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		final String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		final boolean check = java.util.Arrays.asList(args).contains("-check"); //$NON-NLS-1$
		// The diagram path is the last argument, so flags such as -check go before it.
		final File file = new File(args[args.length - 1]).getAbsoluteFile();
		// An array so the anonymous advisor can increment it; it is read only after the workbench
		// has returned.
		final int[] failures = { 0 };
		Display display = PlatformUI.createDisplay();
		int code = PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
			public String getInitialWindowPerspectiveId() {
				return Perspective.ID;
			}

			public void postStartup() {
				try {
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(
							new FileStoreEditorInput(EFS.getLocalFileSystem().fromLocalFile(file)), ExampleEditor.ID);
				} catch (Exception e) {
					e.printStackTrace();
					failures[0]++;
				}
				if (check) {
					failures[0] += new SelfCheck().run();
					PlatformUI.getWorkbench().close();
				}
			}

			public void postShutdown() {
				try {
					// Saves the workspace on the way out; a failure is printed but does not count
					// as a failure.
					ResourcesPlugin.getWorkspace().save(true, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		display.dispose();
		// A restart request wins. Otherwise zero failures gives EXIT_OK and any count gives 1; a
		// failed open plus two SelfCheck failures still returns 1.
		return code == PlatformUI.RETURN_RESTART ? EXIT_RESTART : failures[0] == 0 ? EXIT_OK : Integer.valueOf(1);
	}

	public void stop() {
	}

	/** The editor with the Outline and Properties views beside it. */
	public static class Perspective implements IPerspectiveFactory {
		static final String ID = "example.diagram.perspective"; //$NON-NLS-1$

		public void createInitialLayout(IPageLayout layout) {
			// The outline gets the left quarter; the Properties view goes below the editor, which
			// keeps 70% of the height.
			layout.addView(IPageLayout.ID_OUTLINE, IPageLayout.LEFT, 0.25f, layout.getEditorArea());
			layout.addView(IPageLayout.ID_PROP_SHEET, IPageLayout.BOTTOM, 0.7f, layout.getEditorArea());
		}
	}
}
