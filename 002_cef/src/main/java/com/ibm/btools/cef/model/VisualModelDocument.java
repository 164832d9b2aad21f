/*
 * Declares a document that holds one root Content and separately tracks which Content is currently
 * shown.
 */
package com.ibm.btools.cef.model;

/**
 * The document: root content and the content currently shown.
 */
public interface VisualModelDocument extends CommonModel {
	Content getRootContent();
	void setRootContent(Content value);
	Content getCurrentContent();
	void setCurrentContent(Content value);
}
