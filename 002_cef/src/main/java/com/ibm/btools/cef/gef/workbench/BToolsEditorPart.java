/*
 * Abstract graphical diagram editor that loads a visual model document from its input, shows it in
 * a zoomable viewer with an optional flyout palette, and tracks unsaved changes against the
 * command stack. The workbench drives it in order: init runs setInput, which installs a
 * project-relative URI converter and calls the subclass loader, then adds adapter factories and
 * registers connection edit part factories. createPartControl then builds the viewers; the layered
 * root and key handlers are set up before initializeGraphicalViewer installs the loaded document
 * as contents. Each access to the connection factory registry is bracketed by setting and then
 * clearing a virtual singleton key equal to this editor. The nested outline page shares the
 * editor's edit domain, actions and selection synchronizer, and switches between a tree view and a
 * thumbnail overview.
 */
package com.ibm.btools.cef.gef.workbench;

import com.ibm.btools.cef.edit.CefEditPartFactory;
import com.ibm.btools.cef.edit.CefTreeEditPartFactory;
import com.ibm.btools.cef.gef.actions.BToolsAlignmentAction;
import com.ibm.btools.cef.gef.actions.BToolsContextMenuProvider;
import com.ibm.btools.cef.gef.draw.BToolsImageManager;
import com.ibm.btools.cef.gef.draw.CefScrollableThumbnail;
import com.ibm.btools.cef.gef.draw.GridEditPart;
import com.ibm.btools.cef.gef.editparts.BToolsRootEditPart;
import com.ibm.btools.cef.gef.editparts.ConnectionEditPartFactoryRegistry;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.gef.model.util.URIConverterImpl;
import com.ibm.btools.cef.gef.resource.BToolsLiterals;
import com.ibm.btools.cef.gef.tools.CreateControlConnectionRequest;
import com.ibm.btools.cef.gef.tools.CreateDataConnectionRequest;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.cef.registry.ICommonRegistry;
import com.ibm.btools.cef.resource.CefResourceBundleSingleton;
import com.ibm.btools.cef.singleton.CefSingletonManager;
import com.ibm.btools.ui.UiPlugin;
import com.ibm.btools.ui.framework.BToolsActionRegistry;
import com.ibm.btools.util.UtilSettings;
import com.ibm.btools.util.logging.LogHelper;

import java.lang.reflect.Field;
import java.util.EventObject;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformFigure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayeredPane;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.ScalableFreeformLayeredPane;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gef.AutoexposeHelper;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.MouseWheelHandler;
import org.eclipse.gef.MouseWheelZoomHandler;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.editparts.ViewportAutoexposeHelper;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.ZoomInAction;
import org.eclipse.gef.ui.actions.ZoomOutAction;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.parts.TreeViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.ViewSite;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.IPageSite;
import org.eclipse.ui.part.PageBook;
import org.eclipse.ui.part.PageSite;
import org.eclipse.ui.part.WorkbenchPart;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Abstract base class of the BTools graphical editors.
 * 
 */

public abstract class BToolsEditorPart extends FlyoutGraphicalEditorWithPalette implements IBToolsEditorPart {

	/**
	 * Built lazily by getCommonKeyHandler and shared as the parent of the graphical and palette
	 * viewer key handlers, so Delete and F2 behave the same in both.
	 */
	private KeyHandler keyHandler;

	/**
	 * Holds a failure from loadEditorInput during setInput; init checks it after super.init so a
	 * broken input aborts the editor with a PartInitException instead of opening empty.
	 */
	private Exception editorException;

	static final String COPYRIGHT = "© Copyright Sample Software 2003, 2010."; //$NON-NLS-1$

	protected static String OS_CLASSNAME = "org.eclipse.swt.internal.win32.OS";

	protected static String OS_IS_WINNT_FIELDNAME = "IsWinNT";

	// The model dirty sign
    private boolean commandStackDirty = false;

	/**
	 * Model loaded in setInput and used as contents of both the graphical viewer and the outline
	 * tree; cleared in cleanUpVariables.
	 */
	protected VisualModelDocument visualModelDocument;

	/**
	 * Undo command that was on top of the stack at the last save; isDirty is true whenever the
	 * current undo command differs from it.
	 */
	private Command lastSaveUndoCommand;

	protected IContentOutlinePage contentOutlinePage;

	/**
	 * When true, createPartControl builds only the graphical viewer without a palette, and
	 * isSaveAsAllowed returns false.
	 */
	protected boolean readOnly;

	/**
	 * Created lazily by getResourceSet and reset to null on dispose, so a later call gets a fresh
	 * set.
	 */
	private ResourceSet resourceSet;
	
	private boolean performPageLayoutMigration = true;
	
	private boolean pageLayoutMigrationPerformed = false;

	/**
	 * Marks a diagram built without a visible editor: it gets no context menu, no zoom actions, no
	 * outline page and no action registry initialization.
	 */
	protected boolean offScreenDiagram = false;
	
	/**
	 * Compare-merge use gets no context menu, and dispose skips super.dispose and the singleton
	 * cleanup for it.
	 */
	protected boolean isCompareMergeVisualizer = false;

	/**
	 * Created on first call to getBToolsActionRegistry and wraps this editor's action registry.
	 */
	private BToolsActionRegistry bToolsActionRegistry;



    /**
     * Default editors are editable; the palette is created.
     */
    public BToolsEditorPart() {
		this(false);
	}

	public BToolsEditorPart(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void doSave(IProgressMonitor monitor) {
		firePropertyChange(1559);
	}

	/**
	 * Returns the file system path of the project containing the input file.
	 */
	protected String getProjectPath(IFileEditorInput fileInput) {
		// Trace output is built only when tracing is on, avoiding the string building cost
		// otherwise.
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this,
					"getProjectPath", new StringBuilder("fileInput -->, ").append(fileInput).toString(), "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String projectPath = null;
		IFile file = fileInput.getFile();

		// Strips the workspace-relative path from the end of the file-system location to get the
		// workspace root, then appends the first segment of the relative path. Example: location
		// "C:/ws/proj/dir/a.vmd" and full path "/proj/dir/a.vmd" give sourcePath "C:/ws";
		// "proj/dir/a.vmd" has its first separator at index 4, so projectName is "/proj" and the
		// result is "C:/ws/proj".
		String fullName = file.getLocation().toString();
		String relativeName = file.getFullPath().toString();
		String sourcePath = fullName.substring(0, fullName.length() - relativeName.length());
		String projectName = relativeName.substring(0, relativeName.substring(1).indexOf(IPath.SEPARATOR) + 1);
		
		projectPath = sourcePath + projectName;

		return projectPath;
	}

    public abstract ICommonRegistry getDescriptorRegistry();

	/**
	 * Registers the two connection kinds this editor can create, each tying a model class and a
	 * creation request type to an edit part factory. Called by registerConnectionEditPartFactories
	 * while this editor's virtual singleton key is set; subclasses may override to add more kinds.
	 */
	protected void initConnectionEditPartFactoryRegistry(
			ConnectionEditPartFactoryRegistry editPartRegistry) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this,
					"initConnectionEditPartFactoryRegistry", new StringBuilder("registry -->, ").append(editPartRegistry).toString(), "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// The model packages are fetched from the global EMF package registry by namespace URI, so
		// they must already be registered when init runs.
		CefModelPackage package1 = (CefModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/btools/cef/model.ecore");
		editPartRegistry.registerFactory("ControlConnection",
				package1.getCommonLinkModel(), CreateControlConnectionRequest.class,
				new CefEditPartFactory());

		GefModelPackage package2 = (GefModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/btools/cef/gef/model.ecore");
        editPartRegistry.registerFactory("DataConnection",
				package2.getLinkWithConnectorModel(), CreateDataConnectionRequest.class,
				new CefEditPartFactory());

		LogHelper.traceExit(CommonPlugin.getDefault(), this,
				"initConnectionEditPartFactoryRegistry", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.CommandStackListener#commandStackChanged(java.util.EventObject)
     */
    public void commandStackChanged(EventObject event) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this,
					"commandStackChanged", new StringBuilder("event -->, ").append(event).toString(), "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
        // Fires PROP_DIRTY only on the first change that makes the editor dirty, but on every
        // notification that leaves it clean, so the title's dirty marker is cleared after undo
        // back to the saved state.
        if (isDirty()) {
			if (!commandStackDirty) {
                commandStackDirty = true;
                firePropertyChange(IEditorPart.PROP_DIRTY);
            }
        } else {
            commandStackDirty = false;
            firePropertyChange(IEditorPart.PROP_DIRTY);
        }
		
        // The superclass call keeps the inherited handling of the stack change after the dirty
        // flag has been updated.
        super.commandStackChanged(event);

		LogHelper.traceExit(CommonPlugin.getDefault(), this,
				"commandStackChanged", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @see org.eclipse.gef.ui.parts.GraphicalEditor#configureGraphicalViewer()
     */
	@Override
	protected void configureGraphicalViewer() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this,
				"configureGraphicalViewer", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		
		super.configureGraphicalViewer();

		// Custom root whose scaled layers take their bounds from the diagram contents figure and
		// which inserts an extra freeform pane holding the grid, printable and scaled feedback
		// layers.
		ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart() {

			private LayeredPane freeformLayers;

			protected ScalableFreeformLayeredPane createScaledLayers() {
				ScalableFreeformLayeredPane layers = new ScalableFreeformLayeredPane() {
					// The supplied bounds are replaced by getScalableLayersBounds; the pane itself
					// is sized at the zoomed scale while freeform children get the unscaled
					// bounds. Example: contents bounds 10,20 100x50 at scale 2.0 give pane bounds
					// 20,40 200x100.
					public void setFreeformBounds(Rectangle bounds) {
						Rectangle scaledBounds = BToolsEditorPart.this
								.getScalableLayersBounds(bounds);
						Rectangle newBounds = scaledBounds.getCopy();
						double scale = getScale();
						if (scale != 1.0) {
							newBounds.width *= scale;
							newBounds.height *= scale;
							newBounds.x *= scale;
							newBounds.y *= scale;
						}
						setBounds(newBounds);
						List children = getChildren();
						for (int i = 0; i < children.size(); i++) {
							IFigure child = (IFigure) children.get(i);
							if (child instanceof FreeformFigure)
								((FreeformFigure) child)
										.setFreeformBounds(scaledBounds);
						}
					}
				};
				layers.setOpaque(true);
				layers.setBackgroundColor(ColorConstants.listBackground);

	            freeformLayers = new FreeformLayeredPane();
	            // This key is also looked up by the outline overview, which uses this pane as the
	            // thumbnail source.
	            layers.add(freeformLayers, "above printable layer");
	            GridEditPart part = new GridEditPart();
	            // Order of adding sets paint order: grid at the bottom, diagram figures above it,
	            // scaled feedback on top.
	            freeformLayers.add(part.createGridLayer(), "Grid Layer");
	            freeformLayers.add(getPrintableLayers(), "Printable Layers");
	            freeformLayers.add(new ScaledFeedbackLayer(),
	                    "Scaled Feedback Layer");

	            return layers;
	        }

	        class ScaledFeedbackLayer extends FreeformLayer {
	            ScaledFeedbackLayer() {
	                // Disabled so the feedback layer does not take mouse events away from the
	                // figures beneath it.
	                setEnabled(false);
	            }
	        }

			// Looks in the extra freeform pane first, then in the scaled layers, then in the
			// root's own layers, so keys like "Printable Layers" resolve to the instances added
			// above.
			public IFigure getLayer(Object key) {
                Layer rv = freeformLayers.getLayer(key);
                if (rv != null) {
                    return rv;
                }

                rv = this.getScaledLayers().getLayer(key);
                if (rv != null) {
                    return rv;
                }

				return super.getLayer(key);
			}

	        public Object getAdapter(Class adapter) {
	            if (adapter == AutoexposeHelper.class) {
	                // Auto-scrolling starts when the pointer is within 60 pixels of the viewport
	                // edge during a drag.
	                return new ViewportAutoexposeHelper(this, new Insets(60));
                }
	            return super.getAdapter(adapter);
			}
        };
        root.getFigure().setOpaque(true);
		root.getFigure().setBackgroundColor(
				BToolsLiterals.COLOR_EDITOR_BACKGROUND);
        GraphicalViewer viewer = this.getGraphicalViewer();
        viewer.setRootEditPart(root);
        viewer.setEditPartFactory(new CefEditPartFactory());
		// Viewer-specific keys are tried first, and the shared handler from getCommonKeyHandler
		// handles the rest.
		viewer.setKeyHandler(new BToolsGraphicalViewerKeyHandler(viewer)
				.setParent(this.getCommonKeyHandler()));
		// Off-screen diagrams get neither a context menu nor zoom actions; compare-merge viewers
		// still get zoom actions but no context menu.
		if (!offScreenDiagram) {
			if(!isCompareMergeVisualizer){
				viewer.setContextMenu(this.getContextMenuProvider());				
			}			
			this.getActionRegistry().registerAction(
					new ZoomInAction(root.getZoomManager()));
			this.getActionRegistry().registerAction(
					new ZoomOutAction(root.getZoomManager()));
		}

		LogHelper.traceExit(CommonPlugin.getDefault(), this,
				"configureGraphicalViewer", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns the bounds used for the scalable layers.
	 */
	protected Rectangle getScalableLayersBounds(Rectangle bounds) {
		// Requires the viewer contents to be a BToolsRootEditPart; the bounds argument is not used
		// here and only matters to overriding subclasses.
		return ((BToolsRootEditPart) this.getGraphicalViewer().getContents())
				.getFigure().getBounds();
	}

    /**
     * @see org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette#configurePaletteViewer()
     */
    protected void configurePaletteViewer() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this,
				"configurePaletteViewer", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		
		super.configurePaletteViewer();
		PaletteViewer viewer = this.getPaletteViewer();
		// The palette shares the common key handler as parent, so Delete and F2 work while the
		// palette has focus.
		viewer.setKeyHandler(new BToolsPaletteViewerKeyHandler(viewer)
				.setParent(this.getCommonKeyHandler()));
		
		// The action registry is put into the palette viewer's edit part registry under its class
		// as key, making the actions reachable from palette parts.
		this.getPaletteViewer().getEditPartRegistry().put(
				ActionRegistry.class, this.getActionRegistry());

		LogHelper.traceExit(CommonPlugin.getDefault(), this,
				"configurePaletteViewer", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @see org.eclipse.gef.ui.parts.GraphicalEditor#initializeGraphicalViewer()
     */
    protected void initializeGraphicalViewer() {
        GraphicalViewer viewer = this.getGraphicalViewer();
        // visualModelDocument must have been loaded by setInput before the viewers are created.
        viewer.setContents(visualModelDocument);
        // Holding the primary modifier (Ctrl) while turning the mouse wheel zooms instead of
        // scrolling.
        viewer.setProperty(MouseWheelHandler.KeyGenerator.getKey(SWT.MOD1),MouseWheelZoomHandler.SINGLETON); //enable mouse-wheel zoom handler on the primary(Ctrl) modifier key
    }

	/**
	 * @see org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette#getInitialPaletteSize()
	 */
	protected int getInitialPaletteSize() {
		return 108;
	}

	/**
	 * @see org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette#setInput(org.eclipse.ui.IEditorInput)
	 */
	protected void setInput(IEditorInput input) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this,
					"setInput", new StringBuilder("input -->, ").append(input).toString(), "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// initialize the custom URI translator
		if (input instanceof FileEditorInput) {
			URIConverter converter = getResourceSet().getURIConverter();
			if (converter != null && !(converter instanceof URIConverterImpl)) {
				String projectPath = getProjectPath((FileEditorInput) input);
				URIConverterImpl uriConv = new URIConverterImpl(projectPath);
				getResourceSet().setURIConverter(uriConv);
			}
		}

		super.setInput(input);
		try {
			// A load failure is logged and kept rather than thrown, because init turns it into a
			// PartInitException after super.init returns.
			visualModelDocument = loadEditorInput(input);
		} catch (Exception e) {
			LogHelper.log(7, CommonPlugin.getDefault(), null, null, null, e, null);

			editorException = e;
		}
		
		LogHelper.traceExit(CommonPlugin.getDefault(), this,
				"setInput", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	public boolean getPerformPageLayoutMigration() {
		return performPageLayoutMigration;
	}
	
	public void setPerformPageLayoutMigration(boolean perform) {
		performPageLayoutMigration = perform;
	}
	
	public boolean getPageLayoutMigrationPerformed() {
		return pageLayoutMigrationPerformed;
	}	

	/**
     * Add the adapter factories needed by the editor
     */
    protected abstract void addAdapterFactories();

	/**
	 * Subclasses can override this to create alternative content outline pages
	 */
    protected void createContentOutlinePage() {
		// Wraps a new GEF tree viewer; getOrCreateContentOutlinePage calls this each time an
		// outline is requested.
		contentOutlinePage = new BToolsEditorPart.OutlinePage(new TreeViewer());
	}	
	
	/**
	 * @see org.eclipse.ui.ISaveablePart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		//Disable Save As option if canvas is set to RO
		return !readOnly;
	}

	
    /**
     * Sets the site and input, adds the adapter factories and registers the
     * connection edit part factories.
     * 
     * @param site     <code>IEditorSite</code>
     * @param input    <code>IEditorInput</code>
     *
     * @exception PartInitException
     */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "init",
					new StringBuilder("site -->, ").append(site).append(
							"input -->, ").append(input).toString(), "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// The superclass init sets the input through setInput, so editorException is filled in by
		// the time it is checked.
		super.init(site, input);
		if (editorException != null) {
			// Disposing before throwing releases what super.init already set up for this part.
			this.dispose();
			throw new PartInitException("Error creating Editor",
					editorException);
		}

		// Adapter factories are added before connection factories are registered and before any
		// viewer is created.
		addAdapterFactories();

		registerConnectionEditPartFactories();

		LogHelper.traceExit(CommonPlugin.getDefault(), this, "init", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
     * @see org.eclipse.ui.IWorkbenchPart#getAdapter(java.lang.Class)
     */
    public Object getAdapter(Class type) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getAdapter", new StringBuilder(
					"type -->, ").append(type).toString(), "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		if (type == IContentOutlinePage.class) {
			// Off-screen diagrams return no outline, so the Outline view shows nothing for them.
			return offScreenDiagram ? null : getOrCreateContentOutlinePage();
		}

		if (type == IPropertySheetPage.class) {
			// A new property sheet page is returned on every request.
			return new PropertySheetPage();
		}
		
		if (type == BToolsActionRegistry.class) {
			return getBToolsActionRegistry();
		}

		if (type == ZoomManager.class) {
			RootEditPart root = this.getGraphicalViewer().getRootEditPart();

			// Any root that is not a ScalableFreeformRootEditPart is cast to ScalableRootEditPart,
			// so the root must be one of these two types.
			return (root instanceof ScalableFreeformRootEditPart) 
			? ((ScalableFreeformRootEditPart) root).getZoomManager() 
			: ((ScalableRootEditPart) root).getZoomManager(); 
		}

		return super.getAdapter(type);
    }
    
    public BToolsActionRegistry getBToolsActionRegistry() {
    	// Created on first use and wired to the editor's action registry so both see the same
    	// actions.
    	if(bToolsActionRegistry==null){
    		bToolsActionRegistry = new BToolsActionRegistry();
    		bToolsActionRegistry.setActionRegistry(getActionRegistry());
    	}
    	return bToolsActionRegistry;
    }
    
    public VisualModelDocument getVisualModelDocument() {
    	return visualModelDocument;
    }
    
    /**
     * Returns the expanded document, which in this class is the loaded document itself.
     */
    public Object getCompleteModel() {
    	return getExpandedVisualModelDocument(); 
    }
    
	public Map getExpandedVMDGraphML() {
		return getExpandedVMDGraphML(null);
	}
    
	/**
	 * Returns null in this class; the one-argument form passes a null resolver.
	 */
	public Map getExpandedVMDGraphML(IGraphMLImageResolver mlResolver) {
		return null;
	}

	public VisualModelDocument getExpandedVisualModelDocument() {
		return visualModelDocument;
	}
	
	private IContentOutlinePage getOrCreateContentOutlinePage() {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this,
					"getContentOutlinePage", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}		
		
		// A new outline page is created on every call and stored in contentOutlinePage, replacing
		// any earlier one.
		createContentOutlinePage();
		return contentOutlinePage;
	}
	
    /**
     * Returns the keyHandler. Note: this keyHandler will need to be shared among other sub-editors that use the
     * common actions.
     * 
     * @return keyHandler for BPWorkflowDiagrams
     */
    protected KeyHandler getCommonKeyHandler() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getCommonKeyHandler",
				"no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Built once; the Delete and direct-edit actions are read from the registry at the first
		// call, so actions must be registered before the viewers are configured.
		if (keyHandler == null) {
			keyHandler = new KeyHandler();
			// Delete is matched both by key code SWT.DEL and by character 127.
			keyHandler.put(
                KeyStroke.getPressed(SWT.DEL, 127, 0), getActionRegistry()
                    .getAction(ActionFactory.DELETE.getId()));
			keyHandler.put(KeyStroke.getPressed(SWT.F2, 0), getActionRegistry()
					.getAction(GEFActionConstants.DIRECT_EDIT));
		}
		
		return keyHandler;
    }

    /**
     * @param parent
     * 				   Composite
     * 
     * @see org.eclipse.ui.part.EditorPart#createPartControl(Composite)
     * 
     */
	public void createPartControl(Composite parent) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "createPartControl",
					new StringBuilder("parent -->, ").append(parent).toString(), "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		try {
			// The key lets registry lookups made while the viewers and edit parts are created
			// resolve to this editor's state; the finally clears it even when creation fails.
			ConnectionEditPartFactoryRegistry.getSingletonManager()
					.setVirtualSingletonKey(getVirtualSingletonKey());

			// The extra composite with a fill layout hosts either the plain viewer or the
			// palette-and-viewer control.
			Composite canvas = new Composite(parent, SWT.LEFT_TO_RIGHT);
			canvas.setLayout(new FillLayout());

			// Read-only editors get only the graphical viewer; editable ones get the superclass
			// layout with the flyout palette.
			if (this.readOnly) {
				createGraphicalViewer(canvas);
			} else {
				// The superclass paints the palette part of the editor
				super.createPartControl(canvas);
			}
		} catch (Exception e) {
			LogHelper.log(7, CommonPlugin.getDefault(), null, null, null, e, null);

			// On failure the error is logged, the part is disposed and the exception is rethrown
			// unchecked.
			this.dispose();
			throw new RuntimeException(e);
		} finally {
			ConnectionEditPartFactoryRegistry.getSingletonManager()
					.setVirtualSingletonKey(null);
		}

		LogHelper.traceExit(CommonPlugin.getDefault(), this,
				"createPartControl", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}

    protected ResourceSet getResourceSet() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getResourceSet",
				"no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Lazily created; cleanUpVariables drops it so a reused instance starts with a new
		// resource set.
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
		}
		
		return resourceSet;
    }

    /**
     * Get the readOnly state of canvas
     * 
     * @return boolean
     */
	public boolean isReadOnly() {
		return readOnly;
	}

    /**
     * Return a new context menu provider for the graphical viewer
     * 
     * @return MenuManager
     *         The new context menu provider
     * 
     */
	protected MenuManager getContextMenuProvider() {
		// The graphical viewer must be a ScrollingGraphicalViewer for this cast; a new provider is
		// made per call, and the outline page takes its own.
		return new BToolsContextMenuProvider(
				(ScrollingGraphicalViewer) this.getGraphicalViewer(),
				this.getActionRegistry());
	}

	private void registerConnectionEditPartFactories() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this,
				"initConnectionEditPartFactoryRegistry", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		
		try {
			// Same key bracketing as createPartControl: the registry instance obtained here is
			// looked up under this editor's key, which is cleared afterwards even if registration
			// throws.
			ConnectionEditPartFactoryRegistry.getSingletonManager()
					.setVirtualSingletonKey(getVirtualSingletonKey());

			initConnectionEditPartFactoryRegistry(ConnectionEditPartFactoryRegistry
					.instance());
		} finally {
			ConnectionEditPartFactoryRegistry.getSingletonManager()
					.setVirtualSingletonKey(null);
		}
		
		LogHelper.traceExit(CommonPlugin.getDefault(), this,
				"initConnectionEditPartFactoryRegistry", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}


    /**
	 * Loads an Editor input as the visual model document. Subclasses must
	 * implement this method and return the proper type of visual model
	 * document.
	 * 
	 * @param input
	 * 			  IEditorInput
	 * 
	 * @return VisualModelDocument
	 * 
	 * @throws Exception
	 */
	protected abstract VisualModelDocument loadEditorInput(IEditorInput input)
			throws Exception;

    /**
     * Set the last UndoCommand at a Save event
     */
	protected void setLastSaveUndoCommand(Command command) {
		// Passing the current undo command marks the editor clean; PROP_DIRTY is fired even if the
		// state did not change, so listeners always refresh after a save.
		lastSaveUndoCommand = command;		
		commandStackDirty = false;
		firePropertyChange(IEditorPart.PROP_DIRTY);
    }

    /**
     * Set the read only status
     * 
     * @param ro
     *            boolean
     */
	public void setIsReadOnly(boolean ro) {
		readOnly = ro;
	}

    /**
     * Checks if Dirty.
     * 
     * @see org.eclipse.ui.part.EditorPart#isDirty()
     * 
     */
    public boolean isDirty() {
        // Compares identities: after a save the stored command matches the stack top, and undoing
        // or redoing back to that exact command makes the editor clean again. With no commands run
        // and no save, both are null and the editor is clean.
        if (getCommandStack().getUndoCommand() != lastSaveUndoCommand) {
            return true;
        }
        return false;
    }

	/**
	 * This editor is the key used to select its virtual singletons; subclasses can return a
	 * different part to share that state.
	 */
	protected WorkbenchPart getVirtualSingletonKey() {
		return this;
	}
	
	@Override
	protected void createActions() {
		// Superclass actions are created first, then six alignment actions for the left, right,
		// top, bottom, center and middle positions.
		super.createActions();
		ActionRegistry registry = getActionRegistry();
		IAction action;
		
		action = new BToolsAlignmentAction(this, PositionConstants.LEFT);
		registry.registerAction(action);						
		// Adding the id to the selection actions keeps each alignment action's enabled state
		// updated as the selection changes.
		getSelectionActions().add(action.getId());
			
		action = new BToolsAlignmentAction(this, PositionConstants.RIGHT);
		registry.registerAction(action);						
		getSelectionActions().add(action.getId());
		
		action = new BToolsAlignmentAction(this, PositionConstants.TOP);
		registry.registerAction( action);						
		getSelectionActions().add(action.getId());
		
		action = new BToolsAlignmentAction(this, PositionConstants.BOTTOM);
		registry.registerAction( action);						
		getSelectionActions().add(action.getId());
		
		action = new BToolsAlignmentAction(this, PositionConstants.CENTER);
		registry.registerAction( action);						
		getSelectionActions().add(action.getId());
		
		action = new BToolsAlignmentAction(this, PositionConstants.MIDDLE);
		registry.registerAction( action);						
		getSelectionActions().add(action.getId());		
	}
	
	/**
	 * Returns null in this class.
	 */
	public List<Object> getExpandFigures(Object model) {
		return null;
	}
	
	/**
	 * Interface used in method 'generateGraphML' for resolving the absolute
	 * paths of images to their final location, which is a workspace relative
	 * path in the XHTML report.
	 */
	public interface IGraphMLImageResolver {
		
		/**
		 * Resolves an image location to its final location, which is a
		 * workspace relative path in the XHTML report.
		 * @param imageLocation image location
		 * @return resolved image location
		 */
		public String resolveImageLocation(String imageLocation);
		
	}
	
    /**
     * 
     * @see org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette#dispose()
     */
    public void dispose() {
		// Compare-merge visualizers skip the superclass dispose and the singleton teardown; every
		// editor still clears its fields and flags below.
		if (!isCompareMergeVisualizer) {
	    	super.dispose();
	
			try {
				ConnectionEditPartFactoryRegistry.getSingletonManager()
						.setVirtualSingletonKey(getVirtualSingletonKey());
				ConnectionEditPartFactoryRegistry.instance();
				CefSingletonManager singletonManager = ConnectionEditPartFactoryRegistry
						.getSingletonManager();
				// The singleton manager is removed as a part listener from every page of every
				// open workbench window, then this editor's virtual singleton is dropped.
				IWorkbenchWindow[] windows = PlatformUI.getWorkbench()
						.getWorkbenchWindows();
	            for (IWorkbenchWindow window : windows) {
	                IWorkbenchPage[] pages = window.getPages();
	                for (IWorkbenchPage page : pages) {
						page.removePartListener(singletonManager);
	                }
				}
				singletonManager.removeVirtualSingleton(this
						.getVirtualSingletonKey());
			} finally {
				// Cleared in finally so the key does not stay set if any removal throws.
				ConnectionEditPartFactoryRegistry.getSingletonManager()
						.setVirtualSingletonKey(null);
			}
		}
		cleanUpVariables();
		// Both flags are reset so a reused instance starts as a normal on-screen editor.
		offScreenDiagram = false;
		isCompareMergeVisualizer = false;		
	}

	protected void cleanUpVariables() {
		// Fields are nulled after dispose; keyHandler and resourceSet are rebuilt lazily if used
		// again.
		keyHandler = null;
		editorException = null;
		visualModelDocument = null;
		lastSaveUndoCommand = null;
		contentOutlinePage = null;
		resourceSet = null;
	}
	
	protected void initializeActionRegistry() {
		// Off-screen diagrams get no action registry initialization.
		if (!offScreenDiagram)
			super.initializeActionRegistry();
	}
	
	
	public boolean isOffScreenDiagram() {
		return offScreenDiagram;
	}
	
    protected void hookPaletteViewer() {
		super.hookPaletteViewer();
	}
    
    public boolean isCompareMergeVisualizer() {
		return isCompareMergeVisualizer;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.ui.parts.GraphicalEditorWithPalette#createPaletteRoot()
	 */
	protected PaletteRoot createPaletteRoot() {
		// The palette root comes from getPaletteRoot rather than being built here.
		return getPaletteRoot();
	}
	
	public Object generateGraphML() {
		// The overloads fill in null for the path and resolver and end in the three-argument form.
		return generateGraphML(null);
	}
	
	public Object generateGraphML(String relativePath) {
		return generateGraphML(relativePath, null);
	}
	
	/**
	 * Generates the GraphML of this diagram. The image resolver is used to resolve image
	 * locations to their final locations to be used in the GraphML. If null is passed in
	 * for the image resolver, no resolving will be performed.
	 * 
	 * @param relativePath
	 * @param mlResolver
	 * @return GraphML representation of diagram or map of GraphML representations
	 */
	public Object generateGraphML(String relativePath, IGraphMLImageResolver mlResolver) {
		// Returns null in this class.
		return null;
	}
	
	/**
	 * Outline page with two pages in a PageBook: a tree of the model and a thumbnail overview of
	 * the diagram. Both are initialized lazily the first time they are shown, and toolbar actions
	 * switch between them.
	 */
	protected class OutlinePage extends ContentOutlinePage implements
			IAdaptable {

		/**
		 * Holds the tree control and the overview canvas; returned by getControl as the page's
		 * control.
		 */
		private PageBook pageBook;

		public static final int ID_OUTLINE = 0;
		public static final int ID_OVERVIEW = 1;

		private IAction showOutlineAction;
		private IAction showOverviewAction;
		private Control outline;
		private Canvas overview;
		/**
		 * Read once in configureOutlineViewer, so setDefaultView must be called before
		 * createControl to take effect.
		 */
		private int defaultView = ID_OVERVIEW;
		/**
		 * Created by initializeOverview; stays null until the overview is first shown.
		 */
		private CefScrollableThumbnail thumbnail;

		/**
		 * Set from the locale in init; when true, createControl adds listeners that keep the
		 * toolbar positioned.
		 */
		private boolean rightToLeft = false;
		
		// The toolbar object is retained so that its position can be adjusted.
		private ToolBar toolBar = null;

		/**
		 * Kept so dispose can remove it from the workbench page.
		 */
		private IPartListener partListener = null;


		public OutlinePage(EditPartViewer viewer) {
			super(viewer);
		}

	    /**
	     * @see org.eclipse.ui.part.IPageBookViewPage#init(org.eclipse.ui.part.IPageSite)
	     */
	    public void init(IPageSite pageSite) {
			super.init(pageSite);
			// Right-to-left handling follows the current locale's direction.
			if (UtilSettings.getUtilSettings()
					.getIsCurrentLocaleBidirectional()) {
				rightToLeft = true;
			} else {
				rightToLeft = false;
			}

			// The outline's global undo, redo, delete, print and expand/collapse-all handlers are
			// the editor's own actions, so these commands act on the diagram while the Outline
			// view has focus.
			ActionRegistry registry = getActionRegistry();
			IActionBars bars = pageSite.getActionBars();
	        String id = ActionFactory.UNDO.getId();
	        bars.setGlobalActionHandler(id, registry.getAction(id));
	        id = ActionFactory.REDO.getId();
	        bars.setGlobalActionHandler(id, registry.getAction(id));
	        id = ActionFactory.DELETE.getId();
	        bars.setGlobalActionHandler(id, registry.getAction(id));
	        id = ActionFactory.PRINT.getId();
	        bars.setGlobalActionHandler(id, registry.getAction(id));
			bars.setGlobalActionHandler(
					"ACTION.ID.EXPAND.IN.PLACE.ALL", registry
							.getAction("ACTION.ID.EXPAND.IN.PLACE.ALL"));
			bars.setGlobalActionHandler(
					"ACTION.ID.COLLAPSE.IN.PLACE.ALL",
					registry.getAction("ACTION.ID.COLLAPSE.IN.PLACE.ALL"));
			bars.updateActionBars();
			bars.updateActionBars();
		}

		/**
		 * @see org.eclipse.gef.ui.parts.ContentOutlinePage#createControl(org.eclipse.swt.widgets.Composite)
		 */
		public void createControl(Composite parent) {

			// In Bidi mode set the style mask to RIGHT_TO_LEFT
			int bidiStyle = (UiPlugin.isRIGHTTOLEFT() == true) ? SWT.RIGHT_TO_LEFT : SWT.NONE;
			// The page book is created first because both the tree control and the overview canvas
			// are its children.
			pageBook = new PageBook(parent, bidiStyle);
			outline = getViewer().createControl(pageBook);
			overview = new Canvas(pageBook, SWT.LEFT_TO_RIGHT);
			// The tree is shown first; configureOutlineViewer then switches to the default page.
			pageBook.showPage(outline);
			// Must run after the overview canvas exists, because configureOutlineViewer ends with
			// showPage(defaultView), which may build the overview on it.
			configureOutlineViewer();
			// Registers the tree viewer with the editor's selection synchronizer so selections
			// follow between tree and diagram.
			hookOutlineViewer();

			if (rightToLeft) {
				partListener = new IPartListener() {
	
					// Re-places the toolbar whenever any part activates, as activation can redo
					// the view's layout.
					public void partActivated(IWorkbenchPart part) {
						adjustToolbarPosition();
					}
	
					public void partBroughtToTop(IWorkbenchPart part) {
						// Not used
					}
	
					public void partClosed(IWorkbenchPart part) {
						// Not used
					}
	
					public void partDeactivated(IWorkbenchPart part) {
						// Not used
					}
	
					public void partOpened(IWorkbenchPart part) {
						// Not used
					}
				};
				getSite().getPage().addPartListener(partListener);
				// Resizing or moving the parent changes the width the toolbar position is computed
				// from.
				parent.addControlListener(new ControlListener() {
					/*
					 * (non-Javadoc)
					 * 
					 * @see org.eclipse.swt.events.ControlListener#controlResized(org.eclipse.swt.events.ControlEvent)
					 */
					public void controlResized(ControlEvent e) {
						adjustToolbarPosition();
					}

					/*
					 * (non-Javadoc)
					 * 
					 * @see org.eclipse.swt.events.ControlListener#controlMoved(org.eclipse.swt.events.ControlEvent)
					 */
					public void controlMoved(ControlEvent e) {
						adjustToolbarPosition();
					}
				});
			}
	    }
			/**
			 * Unhooks the outline viewer from the graphical viewer.
			 */
	    protected void unhookOutlineViewer() {
	        getSelectionSynchronizer().removeViewer(getViewer());
	    }

		/**
		 * Sets the contents of the outline viewer and selects the parts
		 * selected in the graphical viewer.
		 */
	    protected void initializeOutlineViewer() {
			// Contents are the same document as the graphical viewer, so the tree edit part
			// registry is keyed by the same model objects.
			getViewer().setContents(visualModelDocument);
			
			// select top level nodes
			List oldSelections = ((StructuredSelection) getGraphicalViewer()
					.getSelection()).toList();

			int sz = oldSelections.size();
			EList newSelections = new BasicEList();

			for (int i = 0; i < sz; i++) {
	        	Object newEditPart = getViewer().getEditPartRegistry().get(
						((AbstractEditPart) oldSelections.get(i)).getModel());

					if (newEditPart != null) {
						newSelections.add(newEditPart);
	            }
			}
						
			StructuredSelection selSelection = new StructuredSelection(
					newSelections);
			getViewer().setSelection(selSelection);
			// Set here so showPage performs this mapping only the first time the outline page is
			// shown.
			outlineInitialized = true;
		}

		/**
		 * Hooks the outline viewer to the graphical viewer.
		 */
	    protected void hookOutlineViewer() {
	        getSelectionSynchronizer().addViewer(getViewer());
	    }

		/**
		 * @see org.eclipse.ui.part.IPage#getControl()
		 * @return Control
		 */
	    public Control getControl() {
	        return pageBook;
	    }

		/**
		 * Shows the outline or the overview page.
		 * 
		 * @param id
		 */
		protected void showPage(int id) {
			if (id == ID_OUTLINE) {
				// Lazy setup of the tree on first display; the thumbnail is hidden while the tree
				// shows.
				if (!outlineInitialized) {
					initializeOutlineViewer();
				}
				
				showOutlineAction.setChecked(true);
				showOverviewAction.setChecked(false);
				pageBook.showPage(outline);
				if (thumbnail != null) {
					thumbnail.setVisible(false);
				}
			} else if (id == ID_OVERVIEW) {
				// The overview is built on first display; the thumbnail is made visible again each
				// time the overview page is chosen.
				if (!overviewInitialized) {
					initializeOverview();
				}
				
				showOutlineAction.setChecked(false);
				showOverviewAction.setChecked(true);
				pageBook.showPage(overview);
				thumbnail.setVisible(true);
			}
		}

		/** Whether the outline viewer has been initialized. */
		private boolean outlineInitialized;

		/** Whether the overview has been initialized. */
		private boolean overviewInitialized;

		/**
		 * Method initializeOverview.
		 */
	    protected void initializeOverview() {
	        // Renders draw2d figures onto the SWT overview canvas.
	        LightweightSystem lws = new LightweightSystem(overview);
			RootEditPart rootEditPart = getGraphicalViewer().getRootEditPart();

			if (rootEditPart instanceof ScalableFreeformRootEditPart) {
				ScalableFreeformRootEditPart root = (ScalableFreeformRootEditPart) rootEditPart;
				thumbnail = new CefScrollableThumbnail((Viewport) root
						.getFigure());
				// Prefers the pane added by configureGraphicalViewer under "above printable
				// layer"; roots without it fall back to the "Scalable Layers" layer.
				IFigure scaledLayer = root.getLayer("above printable layer");
				if (scaledLayer == null)
					scaledLayer = root.getLayer("Scalable Layers");
				thumbnail.setSource(scaledLayer);
				lws.setContents(thumbnail);
			} else if (rootEditPart instanceof ScalableRootEditPart){
				ScalableRootEditPart root = (ScalableRootEditPart) rootEditPart;
				thumbnail = new CefScrollableThumbnail((Viewport) root
						.getFigure());
				IFigure scaledLayer = root.getLayer("above printable layer");
				if (scaledLayer == null)
					scaledLayer = root.getLayer("Scalable Layers");
				thumbnail.setSource(scaledLayer);
				lws.setContents(thumbnail);
			}
	        // Set even if the root matched neither type, so initialization is not retried.
	        overviewInitialized = true;
	    }

		/**
		 * Configures the outline viewer.
	     *
	     * @see org.eclipse.gef.ui.parts.ContentOutlinePage#configureOutlineViewer()
	     */
	    protected void configureOutlineViewer() {
	        // Sharing the edit domain puts tree-made changes on the editor's command stack, so
	        // they join undo, redo and dirty tracking.
	        getViewer().setEditDomain(getEditDomain());
	        getViewer().setEditPartFactory(new CefTreeEditPartFactory());
	        // A separate provider instance is told it serves the outline and given the tree
	        // viewer.
	        BToolsContextMenuProvider provider = (BToolsContextMenuProvider) getContextMenuProvider();
	        provider.setUsedByOutlineView(true);
	        provider.setOutlineViewer(getViewer());
	        getViewer().setContextMenu(provider);
	        getSite().registerContextMenu(
                "org.eclipse.gef.examples.logic.outline.contextmenu", provider,
	                getSite().getSelectionProvider());
	        // The tree gets its own key handler built on the editor's action registry.
	        getViewer().setKeyHandler(
                new BToolsOutlineViewerKeyHandler(getViewer(), getActionRegistry()));
	        IToolBarManager tbm = getSite().getActionBars().getToolBarManager();

	        showOutlineAction = new Action() {
	            public void run() {
	                // 0 is ID_OUTLINE.
	                showPage(0);
	            }
	        };

			showOutlineAction.setToolTipText(CefResourceBundleSingleton.INSTANCE
					.getMessage("UTL0218S"));
	        showOutlineAction.setImageDescriptor(BToolsImageManager.instance()
					.getImageDescriptor("Outline"));
	        tbm.add(showOutlineAction);

	        showOverviewAction = new Action() {
	            public void run() {
	                // 1 is ID_OVERVIEW.
	                showPage(1);
	            }
	        };

			showOverviewAction.setToolTipText(CefResourceBundleSingleton.INSTANCE
					.getMessage("UTL0213S"));
			showOverviewAction.setImageDescriptor(BToolsImageManager.instance()
					.getImageDescriptor("Overview"));
			tbm.add(showOverviewAction);
			// Both actions must exist before this call, since showPage sets their checked state.
			showPage(defaultView);
	    }

	    public void dispose() {
	        // The part listener exists only in right-to-left mode.
	        if (partListener != null) {
	            getSite().getPage().removePartListener(partListener);
	            partListener = null;
	        }
	        // Removing the tree from the synchronizer stops selection updates to a disposed
	        // viewer.
	        unhookOutlineViewer();
	        if (thumbnail != null) {
	            thumbnail.deactivate();
	        }
	        super.dispose();
	    }

	    public Object getAdapter(Class type) {
			// Answers TreeViewer and ZoomManager requests only; every other type returns null
			// without asking the superclass.
			if (type == TreeViewer.class) {
				return getViewer();
			}
	        if (type == ZoomManager.class) {	        	
	        RootEditPart rootPart = getGraphicalViewer().getRootEditPart();

			// As in the editor's getAdapter, a root that is not freeform is cast to
			// ScalableRootEditPart.
			return (rootPart instanceof ScalableFreeformRootEditPart) ? ((ScalableFreeformRootEditPart) getGraphicalViewer()
					.getRootEditPart()).getZoomManager()
					: ((ScalableRootEditPart)getGraphicalViewer()
							.getRootEditPart()).getZoomManager();
			}
			return null;
		}

		/**
		 * Sets the default page to be shown. Must be one of ID_OUTLINE,
		 * ID_OVERVIEW.
		 * 
		 * @param pageID
		 * 			  the default page to be shown
		 */
		public void setDefaultView(int pageID) {
			// Affects only a page whose control has not yet been created.
			defaultView = pageID;
		}

		/**
		 * Right-aligns the view toolbar for right-to-left layouts. The toolbar is located once and
		 * cached, and its x is recomputed on each call from the overview width. Example: overview
		 * width 300 and toolbar width 80 give x = 300 - 80 - 40 = 180.
		 */
		protected void adjustToolbarPosition() {
			if ((overview == null) || (overview.isDisposed())) {
				return;
			}
			// A cached toolbar that has since been disposed is dropped and looked up again.
			if ((toolBar != null) && (toolBar.isDisposed())) {
				toolBar = null;
			}
			if (toolBar == null) {
				ViewSite parent = null;
				// The view site's toolbar is reached by reflection through PageSite's non-public
				// "parentSite" field; any reflection error ends the call without moving anything.
				try {
					// Get a private field in the org.eclipse.ui.part.PageSite class that is not accessible.
					PageSite _site = (PageSite) getSite();
					Class _pageSiteClass = PageSite.class;
					Field _parentSize = null;
					Field[] _classFields = _pageSiteClass.getDeclaredFields();
					for (int i = 0; i < _classFields.length ; i++) {
						if (_classFields[i].getName().equals("parentSite")) {
							_parentSize = _classFields[i];
						}
					}
					// If we got the field, change the accessibility, 
					// read it and change accessibility back
					if (_parentSize != null) {
						_parentSize.setAccessible(true);
						parent = (ViewSite) (_parentSize.get(_site));
						_parentSize.setAccessible(false);
					}
				}
				catch(Exception e) {
					return;
				}				
				Object widget = parent.getModel().getToolbar() == null ? null : parent.getModel().getToolbar().getWidget();
				toolBar = widget instanceof ToolBar ? (ToolBar) widget : null;
				if (toolBar == null) {
					return;
				}
				if (toolBar.isDisposed()) {
					toolBar = null;
					return;
				}
			} 

			// Get toolbar rectangle.
			org.eclipse.swt.graphics.Rectangle rectangleTarget = toolBar.getBounds();
			// Get overview canvas rectangle
			org.eclipse.swt.graphics.Rectangle rectangleParent = overview.getBounds();
			// A zero width means the canvas has no size yet; the toolbar's parent width is used
			// instead, and if that is also zero the toolbar is left where it is.
			if (rectangleParent.width == 0) {
				// Fallback: If OS doesn't populate the canvas width, use the toolbar's parent
				rectangleParent = toolBar.getParent().getBounds();
				if (rectangleParent.width == 0) {
					return;
				}
			}			

			// Calculate new compensated rectilinear x-coordinate.
			int deltaPixels = 40; // extra pixels to compensate for tab scrolling arrows, assuming they're visible
			int x = rectangleParent.width - rectangleTarget.width - deltaPixels;
			// Bounds are set only when x changes, so repeated resize and activation events do not
			// relayout the toolbar needlessly.
			if (rectangleTarget.x != x) { // move
				rectangleTarget.x = x;
				toolBar.setBounds(rectangleTarget);
			}
		}
	}
}
