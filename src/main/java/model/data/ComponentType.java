package model.data;

/**
 * 
 * This is implemented by the types of the architecture components
 *
 */
public interface ComponentType {

}
