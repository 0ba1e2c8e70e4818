/*
 * String helpers converting between accessor method names and field names.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

public class Utils {

	public static String getFieldNameByMethodName(String methodName) {
		String result = null;
		if (methodName.startsWith("set")) {
			// The whole name is lowercased and the leading prefix removed, so
			// getFirstName gives firstname. Names with any other prefix give null.
			result = methodName.toLowerCase().substring(3);
		}
		if (methodName.startsWith("get")) {
			result = methodName.toLowerCase().substring(3);
		}
		if (methodName.startsWith("is")) {
			result = methodName.toLowerCase().substring(2);
		}
		
		return result;
	}
	
	/**
	 * Swaps only set and get, so setName gives getName. Names starting with is, or with any other
	 * prefix, throw RuntimeException.
	 */
	public static String getOppositeMethodName(String methodName) {
		String oppositeMethodName;
		if (methodName.startsWith("set")) {
			oppositeMethodName = "get" + methodName.substring(3);
		}
		else if (methodName.startsWith("get")) {
			oppositeMethodName = "set" + methodName.substring(3);
		}
		else throw new RuntimeException("Could not find the opposite method for"+methodName);
		
		return oppositeMethodName;
	}
	
	/**
	 * Uppercases just the first character, so firstName gives setFirstName. An empty name throws
	 * from substring(0, 1).
	 */
	public static String getSetterMethodByFieldName(String fieldName) {
		String forename = fieldName;
		String forenameInitial = "";
		forenameInitial = forename.substring(0, 1).toUpperCase();
		forename = forenameInitial + forename.substring(1, forename.length());
		return "set"+forename;
	}
	
	/**
	 * useIs picks the boolean prefix: active gives isActive, otherwise getActive.
	 */
	public static String getGetterMethodByFieldName(String fieldName, boolean useIs) {
		String forename = fieldName;
		String forenameInitial = "";
		forenameInitial = forename.substring(0, 1).toUpperCase();
		forename = forenameInitial + forename.substring(1, forename.length());
		if (useIs) {
			return "is"+forename;
		} else {
			return "get"+forename;
		}
	}

}
