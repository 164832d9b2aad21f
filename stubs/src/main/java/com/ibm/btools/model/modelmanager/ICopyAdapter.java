// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager), which can't be had:
// marks an adapter registered for a working-set copy.
package com.ibm.btools.model.modelmanager;

public interface ICopyAdapter {
}
