/*
 * Lists the memory kinds a Memory can have; memories created by the core start as ROM.
 */
package model.data;

public enum MemoryType implements ComponentType {

	/* Enum values */
	ROM,
	RAM,
	SDRAM;
	
}
