package com.ibm.btools.cef.gef.emf.adapters.propertysource;

import com.ibm.btools.cef.gef.emf.ClassDecoratorIterator;
import com.ibm.btools.cef.gef.resource.WbiResourceBundle;
import com.ibm.btools.cef.gef.workbench.GefappPlugin;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.logging.LogHelper;

import java.text.MessageFormat;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Adapter Factory that creates PropertySourceAdapter Adapters
 */
public class PropertySourceAdapterFactory
extends AdapterFactoryImpl {

  static final String COPYRIGHT = "\u00a9 Copyright Example Corp 2003, 2010.";

  /**
   * Reference to default or pluggable class decorator
   */
  private IClassDecorator classDecorator;
  
  /**
   * @see org.eclipse.emf.common.notify.AdapterFactory#isFactoryForType(Object)
   */
  public boolean isFactoryForType (Object object) {
    // Only IPropertySource.class itself matches, and a null argument throws here.
    if (object.equals(IPropertySource.class))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Create an instance of the property source adapter factory with a null class decorator.
   */
  public PropertySourceAdapterFactory () {
    this(null);
  }

  /**
   * Create an instance of the property source adapter factory.
   */
  public PropertySourceAdapterFactory (IClassDecorator classDecorator) {
	  this.classDecorator = classDecorator;
  }

  
  /**
   * Create an object of the desired type that will adapt the target for that type. If the type is IPropertySource
   * then a PropertySourceAdapter will be created.
   * @param target
   * @param adapterClass
   * @return
   */
  protected Adapter createAdapter (Notifier target, Class adapterClass)
  {
    if (LogHelper.isTraceEnabled()) {
        LogHelper.traceEntry(CommonPlugin.getDefault(),this,"createAdapter", "target -->, " + target
                             + "adapterClass -->, " + adapterClass, "com.ibm.btools.cef");
    }
    Adapter adapter = null;
    try
    {
      if (isFactoryForType(adapterClass))
      {
        adapter = new PropertySourceAdapter();
      }
      else
      {
        // The adapter class needs an accessible no-argument constructor.
        adapter = (Adapter) adapterClass.newInstance();
      }
    }
    catch (Exception e)
    {
      // Any failure while creating or attaching the adapter is logged, and null is returned to the
      // caller.
      GefappPlugin.instance().log(
        4,
        0,
        MessageFormat.format(
          WbiResourceBundle.instance().getString("InternalError.instantiationFailed"),
          adapterClass.getName(),
          target),
        e);
    }
    return adapter;
  }

  /**
   * Create an adapter. This method is called with only the target, so will determine
   * which adapter type to create for that target.
   * @param target
   * @return
   */
  public Adapter createAdapter (Notifier target)
  {
    if (LogHelper.isTraceEnabled()) {
        LogHelper.traceEntry(CommonPlugin.getDefault(),this,"createAdapter", "target -->, " + target, "com.ibm.btools.cef");
    }
    Class adapterClass = null;
    // The target must be an EObject. Decorators found through its class are asked first, and the
    // first non-null adapter class wins. The decorator given to the constructor is only a
    // fallback.
    ClassDecoratorIterator i = new ClassDecoratorIterator(((EObject)target).eClass(), IClassDecorator.class);
    while (adapterClass == null && i.hasNext())
    {
      IClassDecorator adapter = (IClassDecorator)i.next();
      adapterClass = adapter.getPropertySourceAdapterClass();
    }
    // if it wasnt found previous to the one set in the constructor, then use the one in the constructor
    if (adapterClass == null && classDecorator != null)
    {
      adapterClass = classDecorator.getPropertySourceAdapterClass();
    }
    // The result is a new adapter of the decorator's class, else a PropertySourceAdapter; on
    // failure, null.
    return adapterClass != null ? createAdapter(target,adapterClass):
                                  createAdapter(target,IPropertySource.class);
  }
}
