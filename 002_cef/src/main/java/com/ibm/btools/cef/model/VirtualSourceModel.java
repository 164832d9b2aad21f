package com.ibm.btools.cef.model;

/**
 * A virtual node standing for a link source.
 */
public interface VirtualSourceModel extends CommonNodeModel {
}
