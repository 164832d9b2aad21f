// Stand-in for the product's infrastructure plug-in (com.ibm.btools.infrastructure), which can't be had:
// the model objects hand every notification here instead of dispatching it themselves.
package com.ibm.btools.infrastructure.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;

public class NotificationBuffer {
	// Delivers the notification at once to the adapters its notifier has at this moment, if it delivers.
	public static void handleNotification(Notification notification) {
		Object source = notification.getNotifier();
		if (!(source instanceof Notifier)) return;
		Notifier notifier = (Notifier)source;
		if (!notifier.eDeliver() || notifier.eAdapters().isEmpty()) return;
		Object[] adapters = notifier.eAdapters().toArray(); // an adapter may detach itself while notified
		for (int i = 0; i < adapters.length; i++) {
			((Adapter)adapters[i]).notifyChanged(notification);
		}
	}
}
