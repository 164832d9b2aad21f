package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.ui.imagemanager.ImageManager;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * This class uses ImageManager to get access to images and ImageDescriptors.
 * Clients pass in a key which is prefixed with the library key of this plugin.
 */
public class BToolsImageManager
{
  /**
   * COPYRIGHT
   */
  static final String COPYRIGHT = "© Copyright Example Vendor 2003, 2010.";    //$NON-NLS-1$

  
  
  /**
   * Created once when the class loads. The class keeps no instance state, so any instance made
   * with the public constructor behaves the same as this one.
   */
  private static BToolsImageManager sharedInstance = new BToolsImageManager();
  
  /**
   * Constructor
   *
   */
  public BToolsImageManager()
  {
    super();
  }
  
  /**
   * Get an image 
   * @param key
   * @return image
   */
  public Image getImage(String key)
  {
	  // Callers pass only the suffix; for example, the key "x.gif" is looked up as
	  // "com.ibm.btools.cef.x.gif".
	  return ImageManager.getImageFromLibrary(null, "com.ibm.btools.cef."+key); //$NON-NLS-1$
  }
  
  /**
   * Get an image descriptor
   * @param key
   * @return image descriptor
   */
  public ImageDescriptor getImageDescriptor(String key)
  {
	  // Uses the same prefix as getImage, so an image and its descriptor come from the same
	  // library entry.
	  return ImageManager.getManagedImageDescriptorFromLibrary("com.ibm.btools.cef."+key); //$NON-NLS-1$
  }

  /**
   * 
   * @return the shared instance of BToolsImageManager.
   */
  public static BToolsImageManager instance()
  {
    return sharedInstance;
  }


}
