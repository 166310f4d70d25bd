package com.welmerix.mobil.sql.model;

/**
 * This is an pojo class.
 * The members mean that  fields of categories table.
 */
public final class CategoryModel extends WordCategoryTableModel {}
