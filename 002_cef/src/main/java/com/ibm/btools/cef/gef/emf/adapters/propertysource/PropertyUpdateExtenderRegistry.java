package com.ibm.btools.cef.gef.emf.adapters.propertysource;

import com.ibm.btools.cef.singleton.CefPreInitSingletonManager;
import com.ibm.btools.cef.singleton.CefappSingletonManager;
import com.ibm.btools.cef.singleton.IVirtualSingleton;
import com.ibm.btools.cef.singleton.IVirtualSingletonFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * This class maintains the mapping of the property update extender with
 * the adapter class and the feature name
 */
public class PropertyUpdateExtenderRegistry implements IVirtualSingleton {

  static final String COPYRIGHT = "\u00a9 Copyright Example Corp 2003, 2010.";

  private Map updateExtenders = new HashMap();

  /**
   * Get the map of property update extenders
   *
   * @return the property update extenders
   */
  public Map getUpdateExtenders() {
    // Returns the live map, so changes made through it alter the registry directly.
    return this.updateExtenders;
  }
  
  /**
   * Register the mapping
   *
   * @param adapterClass
   * @param featureName
   * @param intf
   */
  public void register(Class adapterClass, String featureName, IPropertyUpdateExtender intf) {
    // The key joins the feature and the adapter class name, for example "name:a.b.FooAdapter".
    // Registering the same pair again replaces the earlier extender, and a null adapterClass
    // throws.
    this.updateExtenders.put(featureName + ':' + adapterClass.getName(), intf);
  }

  /**
   * Constructor
   */  
  private PropertyUpdateExtenderRegistry() {
    
  }

  /**
   * Clear the property update extenders
   * @see com.ibm.btools.cef.singleton.IVirtualSingleton#clearState()
   */
  public void clearState() {
    // Unlike the editor registry, clearing state drops every registered extender here.
    this.updateExtenders.clear();
  }

  /**
   * Singleton manager of the property update extender registry
   */
  private static CefappSingletonManager singletonManager = new CefappSingletonManager(new UpdateExtenderRegistryFactory());
  
  /**
   * Returns the singleton manager instance of the UpdateExtenderRegistry
   * @return Returns a CefPreInitSingletonManager
   */
  public static CefPreInitSingletonManager getSingletonManager(){
    return singletonManager;
  }

  /**
   * Returns the singleton instance of the UpdateExtenderRegistry.
   * @return Returns an instance of the UpdateExtenderRegistry
   */
  public static PropertyUpdateExtenderRegistry instance() {
    // The manager creates the instance through UpdateExtenderRegistryFactory, since the
    // constructor is private.
    return (PropertyUpdateExtenderRegistry)singletonManager.instance();
  }

  /**
   * A factory class that creates the UpdateExtenderRegistry
   */
  static class UpdateExtenderRegistryFactory implements IVirtualSingletonFactory {

	    UpdateExtenderRegistryFactory() {
	    	
	    }

	    
	    public IVirtualSingleton newVirtualSingleton() {
	      return new PropertyUpdateExtenderRegistry();
	    }
	    
	  }

 
}
