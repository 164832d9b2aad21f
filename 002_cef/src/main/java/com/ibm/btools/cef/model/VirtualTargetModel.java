package com.ibm.btools.cef.model;

/**
 * A virtual node standing for a link target.
 */
public interface VirtualTargetModel extends CommonNodeModel {
}
