// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager), which can't be had:
// the dependency-model to adapter map and the open working sets (working-set id -> editable copies).
package com.ibm.btools.model.modelmanager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelMGR {

	private static Map mapAdapterModel = new HashMap();
	static Map<String, List> workingSets = new HashMap<String, List>();

	/** DependencyModel -> DependencyAdapter. */
	public static Map getMapAdapterModel() {
		return mapAdapterModel;
	}

	/** The copies in an open working set, or null when there is no such set. */
	public static List getWorkingSet(String workingSetID) {
		return workingSets.get(workingSetID);
	}
}
