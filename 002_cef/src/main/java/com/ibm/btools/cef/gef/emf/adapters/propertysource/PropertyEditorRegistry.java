package com.ibm.btools.cef.gef.emf.adapters.propertysource;

import com.ibm.btools.cef.gef.propertysheet.BooleanCellEditor;
import com.ibm.btools.cef.gef.propertysheet.ByteCellEditor;
import com.ibm.btools.cef.gef.propertysheet.DoubleCellEditor;
import com.ibm.btools.cef.gef.propertysheet.EnumCellEditor;
import com.ibm.btools.cef.gef.propertysheet.FloatCellEditor;
import com.ibm.btools.cef.gef.propertysheet.IntegerCellEditor;
import com.ibm.btools.cef.gef.propertysheet.LongCellEditor;
import com.ibm.btools.cef.gef.propertysheet.ShortCellEditor;
import com.ibm.btools.cef.gef.propertysheet.WbiTextCellEditor;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.singleton.CefPreInitSingletonManager;
import com.ibm.btools.cef.singleton.CefappSingletonManager;
import com.ibm.btools.cef.singleton.IVirtualSingleton;
import com.ibm.btools.cef.singleton.IVirtualSingletonFactory;
import com.ibm.btools.util.logging.LogHelper;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Registry for the property editor - used to determine what types have basic editors.
 */
public class PropertyEditorRegistry
implements IVirtualSingleton

{
  static final String COPYRIGHT = "\u00a9 Copyright Example Corp 2003, 2010.";

  /**
   * Indicates a containment relationship 
   */
  public static final int CONTAINMENT_LINK = 4;

  /**
   * Indicates a single side link with a containedby relationship 
   */
  public static final int CONTAINEDBY_LINK = 3;

  /**
   * Indicates an association relationship 
   */
  public static final int REFERENCE_LINK = 2;

  /**
   * Indicates a single side link 
   */
  public static final int LINK = 1;

  /**
   * Indicates not set 
   */
  public static int NOT_SET = 0;

  /**
   * Indicates a string 
   */
  public static final int STRING = 10;

  /**
   * Indicates a boolean 
   */
  public static final int BOOLEAN = 11;

  /**
   * Indicates an integer 
   */
  public static final int INTEGER = 12;

  /**
   * Indicates a float 
   */
  public static final int FLOAT = 13;

  /**
   * Indicates a character 
   */
  public static final int CHARACTER = 14;

  /**
   * Indicates a long 
   */
  public static final int LONG = 15;

  /**
   * Indicates a byte 
   */
  public static final int BYTE = 16;

  /**
   * Indicates a double 
   */
  public static final int DOUBLE = 17;

  /**
   * Indicates a short 
   */
  public static final int SHORT = 18;

  /**
   * Indicates a Java object 
   */
  public static final int JAVA_OBJECT = 20;

  /**
   * Indicates an enumeration 
   */
  public static final int ENUM = 6;

  /**
   * Indicates an object  
   */
  public static final int OBJECT = 8;

  
  /**
   * A map contains the type and the editor class pair.
   */
  private Map baseTypeEditors = new HashMap();

  /**
   * User type integer key for Float
   */
  private static final Integer FLOAT_KEY = new Integer(13);

  /**
   * User type integer key for Enum
   */
  private static final Integer ENUM_KEY = new Integer(6);

  /**
   * User type integer key for Boolean
   */
  private static final Integer BOOLEAN_KEY = new Integer(11);

  /**
   * User type integer key for String
   */
  private static final Integer STRING_KEY = new Integer(10);

  /**
   * User type integer key for Integer
   */
  private static final Integer INTEGER_KEY = new Integer(12);

  /**
   * Get the registered property editor class for a given type.
   *
   * @param type The UI type.
   * @return The editor for the base type.
   */
  public Class getBaseTypeEditor (int type)
  {
    // Only types that getBaseTypeKey maps to a key can be found. Any other type, such as
    // CHARACTER, returns null, as does a keyed type with no registered editor.
    Integer key = this.getBaseTypeKey(type);
    return key!=null? (Class) this.baseTypeEditors.get(key):null;
  }

  /**
   * Put the editor of the type to the type and editor class pair
   *
   * @param type The UI type.
   * @param cls The editor for the base type.
   */
  public void registerBaseTypeEditor (int type, Class cls)
  {
    if (LogHelper.isTraceEnabled()) {
        LogHelper.traceEntry(CommonPlugin.getDefault(),this,"registerBaseTypeEditor", "type -->, " + type
                             + "editorClass -->, " + cls, "com.ibm.btools.cef");
    }
    // A type with no key is dropped without notice. A second registration for the same type
    // replaces the first, because the map holds one class per key.
    Integer key = this.getBaseTypeKey(type);
    if(key!=null)
      this.baseTypeEditors.put(key,cls);
    LogHelper.traceExit(CommonPlugin.getDefault(),this,"registerBaseTypeEditor","void", "com.ibm.btools.cef");
  }

  /**
   * Get the xmi type for an EReference.
   *
   * @param obj The EReference
   * @return The xmi type
   */
  public static int getXMIType (EReference obj)
  {
    if (LogHelper.isTraceEnabled()) {
        LogHelper.traceEntry(CommonPlugin.getDefault(),PropertyEditorRegistry.class,"getXMIType", "obj -->, " + obj, "com.ibm.btools.cef");
    }
    EReference ref = (EReference)obj;

    // A null reference throws here. Containment is checked before the opposite, and this method
    // never returns LINK.
    if (ref.isContainment())
    {
      return CONTAINMENT_LINK;
    }
    else if (ref.getEOpposite() != null)
    {
      if (ref.getEOpposite().isContainment())
      {
        return CONTAINEDBY_LINK;
      }
    }
    // Reached both when there is no opposite and when the opposite is not a containment.
    return REFERENCE_LINK;
  }

  /**
   * Get the xmi type for an EAttribute.
   *
   * @param obj The EAttribute
   * @return The xmi type
   */
  public static int getXMIType (EAttribute obj)
  {
    if (LogHelper.isTraceEnabled()) {
        LogHelper.traceEntry(CommonPlugin.getDefault(),PropertyEditorRegistry.class,"getXMIType", "obj -->, " + obj, "com.ibm.btools.cef");
    }
    EAttribute eatt = (EAttribute)obj;
    EClassifier type = eatt.getEType();
    EcorePackage pkg = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
    // A null attribute type falls through to NOT_SET.
    if (type != null)
    {
      // if the type is EEnum then return enumeration
      if (type instanceof EEnum)
      {
        // EEnum is itself an EDataType, so this test must come before the data type branch.
        // Otherwise enums would be classified by their instance class instead.
        return ENUM;
      }

      // get the native type if one exists
      if (type == pkg.getEDataType() || type instanceof EDataType)
      {
        // Instance classes are compared by identity with the wrapper classes; a primitive instance
        // class such as int.class, used by Ecore's EInt, counts as its wrapper.
        EDataType edType = (EDataType) type;
        Class instanceClass = EcoreUtil.wrapperClassFor(edType.getInstanceClass());
        // switch on the instance class
        if (instanceClass == java.lang.String.class)
        {
          return STRING;
        }
        else if (instanceClass == java.lang.Boolean.class)
        {
          return BOOLEAN;
        }
        else if (instanceClass == java.lang.Integer.class)
        {
          return INTEGER;
        }
        else if (instanceClass == java.lang.Character.class)
        {
          return CHARACTER;
        }
        else if (instanceClass == java.lang.Float.class)
        {
          return FLOAT;
        }
        else if (instanceClass == java.lang.Long.class)
        {
          return LONG;
        }
        else if (instanceClass == java.lang.Byte.class)
        {
          return BYTE;
        }
        else if (instanceClass == java.lang.Short.class)
        {
          return SHORT;
        }
        else if (instanceClass == java.lang.Double.class)
        {
          return DOUBLE;
        }
        else
        {
          return JAVA_OBJECT;
        }
      }

      // Every data type has already returned above, so only other classifiers such as an EClass
      // reach this point.
      if (type instanceof EObject)
      {
        return OBJECT;
      }
    }

    return NOT_SET;
  }
  
  /**
   * Singleton manager of the registry
   */
  private static CefappSingletonManager singletonManager = new CefappSingletonManager(new EditorRegistryFactory());
  
  /**
   * Returns the singleton manager instance
   * @return Returns a CefPreInitSingletonManager
   */
  public static CefPreInitSingletonManager getSingletonManager(){
    return singletonManager;
  }

  /**
   * Returns the singleton instance of the registry.
   * @return Returns an instance of the PropertyEditorRegistry
   */
  public static PropertyEditorRegistry instance() {
    // The manager creates the instance through EditorRegistryFactory, with the default editors
    // registered.
    return (PropertyEditorRegistry)singletonManager.instance();
  }

  /**
   * Factory class that creates the PropertyEditorRegistry.
   */
  static class EditorRegistryFactory implements IVirtualSingletonFactory{
    /**
     * Constructor
     */
    EditorRegistryFactory(){}

    /**
     * Creates a new instance.
     * @return Returns a new PropertyEditorRegistry
     */
    public IVirtualSingleton newVirtualSingleton(){
      return new PropertyEditorRegistry();
    }
  }

  /**
   * Register property editors for the base types
   */  
  public void registerDefaultEditors() {
    LogHelper.traceEntry(CommonPlugin.getDefault(),this,"registerDefaultEditors", "no entry info", "com.ibm.btools.cef");
    //Register all the default editors
    this.registerBaseTypeEditor(PropertyEditorRegistry.INTEGER,IntegerCellEditor.class);
    this.registerBaseTypeEditor(PropertyEditorRegistry.BOOLEAN,BooleanCellEditor.class);
    this.registerBaseTypeEditor(PropertyEditorRegistry.STRING,WbiTextCellEditor.class);
    this.registerBaseTypeEditor(PropertyEditorRegistry.FLOAT,FloatCellEditor.class);
    // LONG, BYTE, DOUBLE and SHORT are keyed in getBaseTypeKey by their own type constants.
    this.registerBaseTypeEditor(PropertyEditorRegistry.LONG,LongCellEditor.class);
    this.registerBaseTypeEditor(PropertyEditorRegistry.BYTE,ByteCellEditor.class);
    this.registerBaseTypeEditor(PropertyEditorRegistry.DOUBLE,DoubleCellEditor.class);
    this.registerBaseTypeEditor(PropertyEditorRegistry.SHORT,ShortCellEditor.class);
    this.registerBaseTypeEditor(PropertyEditorRegistry.ENUM,EnumCellEditor.class);
    LogHelper.traceExit(CommonPlugin.getDefault(),this,"registerDefaultEditors","void", "com.ibm.btools.cef");
  }

  /**
   * Private so that instances come only from EditorRegistryFactory through the singleton manager.
   */
  private PropertyEditorRegistry(){
    registerDefaultEditors();
  }

  /**
   * Map the UI type to an integer key.
   *
   * @param type The UI type.
   * @return The integer key.
   */
  private Integer getBaseTypeKey (int type)
  {
    if (LogHelper.isTraceEnabled()) {
        LogHelper.traceEntry(CommonPlugin.getDefault(),this,"getBaseTypeKey", "baseType -->, " + type, "com.ibm.btools.cef");
    }
    Integer key;
    // Only these nine types have keys. Each key holds the same number as its type constant, for
    // example FLOAT_KEY is 13 like FLOAT, so the map compares them by value.
    switch (type) {
    case PropertyEditorRegistry.ENUM:
      key = PropertyEditorRegistry.ENUM_KEY;
      break;
    case PropertyEditorRegistry.INTEGER:
      key = PropertyEditorRegistry.INTEGER_KEY;
      break;
    case PropertyEditorRegistry.BOOLEAN:
      key = PropertyEditorRegistry.BOOLEAN_KEY;
      break;
    case PropertyEditorRegistry.STRING:
      key = PropertyEditorRegistry.STRING_KEY;
      break;
    case PropertyEditorRegistry.FLOAT:
      key = PropertyEditorRegistry.FLOAT_KEY;
      break;
    case PropertyEditorRegistry.LONG:
    case PropertyEditorRegistry.BYTE:
    case PropertyEditorRegistry.DOUBLE:
    case PropertyEditorRegistry.SHORT:
      key = new Integer(type);
      break;
      default:
      key=null;
      break;
    }
    return key;
  }

  /**
   * Registered editors are kept, since clearing state leaves the editor map untouched.
   */
  public void clearState() {
    
  }

}
