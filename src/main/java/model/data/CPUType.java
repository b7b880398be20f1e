package model.data;

/**
 * NIOS2 is the only CPU type.
 */
public enum CPUType implements ComponentType {

	/* Enum values */
	NIOS2;
	
}
