/*
 * Wraps a map from string keys to ParameterizedPattern values.
 */
package unnamed

class RegexMap(val regexMap: Map<String, ParameterizedPattern>)
