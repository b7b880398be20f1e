package model.data;

/**
 * Only these two types are defined; getType of a COPRO made from a position alone returns null.
 */
public enum COPROType implements ComponentType {

	/* Enum values */
	MASTER,
	/**
	 * The last value ends with a semicolon, so new values go before it.
	 */
	SLAVE;
	
}
