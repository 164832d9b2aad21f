// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager), which can't be had:
// the adapter that ties a root object to its project's dependency model.
package com.ibm.btools.model.modelmanager;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

public class DependencyAdapter extends AdapterImpl {
}
