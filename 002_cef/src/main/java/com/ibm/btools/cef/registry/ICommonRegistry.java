package com.ibm.btools.cef.registry;

import com.ibm.btools.cef.descriptor.CommonDescriptor;

/**
 * The descriptor registry of one plug-in.
 */
public interface ICommonRegistry {
	/**
	 * Returns the descriptor with the given id, or null.
	 */
	CommonDescriptor getDescriptor(String id);
}
