/*
 * Boots the OSGi framework in-process, shuts it down if it is still running, and exits with 1 when
 * the result is not an Integer.
 */
import org.eclipse.core.runtime.adaptor.EclipseStarter;

/** Starts Equinox with the given arguments, runs the application and exits with its code. */
public class Launch {
	public static void main(String[] args) throws Exception {
		Object result = EclipseStarter.run(args, null);
		if (EclipseStarter.isRunning()) EclipseStarter.shutdown();
		System.exit(result instanceof Integer i ? i : 1);
	}
}
