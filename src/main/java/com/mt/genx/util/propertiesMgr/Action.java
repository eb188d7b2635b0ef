package com.mt.genx.util.propertiesMgr;

/**
 * Models are changed in place; FileTransformer ignores the returned flag.
 */
public interface Action {

	/**
	 * Applies this action to the given File Model.
	 * @param fileModel The file model that represents a text file
	 * @return Whether or not the file changed.
	 */
	public boolean apply(FileModel fileModel);
}
