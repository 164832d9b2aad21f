// Stand-in for the product's UI plug-in (com.ibm.btools.ui.imagemanager), which can't be had: the shared image library.
// A key "<bundle id>.<name>" names the icon icons/<name> (or <name>.gif/.png) of that bundle; outside OSGi the icon is
// looked up on the context class path. Images and descriptors are cached per key; unknown keys give null.
package com.ibm.btools.ui.imagemanager;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class ImageManager {

	private static final String[] EXTENSIONS = { "", ".gif", ".png" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final Map<String, ImageDescriptor> descriptors = new HashMap<String, ImageDescriptor>();

	private static final Map<String, Image> images = new HashMap<String, Image>();

	/** The shared image for key, created on the device (null: the current display) the first time; never dispose it. */
	public static synchronized Image getImageFromLibrary(Device device, String key) {
		Image image = images.get(key);
		if (image == null || image.isDisposed()) {
			ImageDescriptor d = getManagedImageDescriptorFromLibrary(key);
			image = d == null ? null : d.createImage(false, device);
			if (image != null)
				images.put(key, image);
		}
		return image;
	}

	/** The cached descriptor of the icon that key names, or null. */
	public static synchronized ImageDescriptor getManagedImageDescriptorFromLibrary(String key) {
		if (!descriptors.containsKey(key)) {
			URL url = find(key);
			descriptors.put(key, url == null ? null : ImageDescriptor.createFromURL(url));
		}
		return descriptors.get(key);
	}

	// Splits key at each dot from the right: the head is a bundle id, the tail the icon name.
	private static URL find(String key) {
		for (int dot = key.lastIndexOf('.'); dot > 0; dot = key.lastIndexOf('.', dot - 1)) {
			Bundle bundle = Platform.isRunning() ? Platform.getBundle(key.substring(0, dot)) : null;
			for (String ext : EXTENSIONS) {
				String path = "icons/" + key.substring(dot + 1) + ext; //$NON-NLS-1$
				URL url = bundle != null ? bundle.getEntry(path) : Platform.isRunning() ? null
						: Thread.currentThread().getContextClassLoader().getResource(path);
				if (url != null)
					return url;
			}
		}
		return null;
	}
}
