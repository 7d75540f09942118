/*
 * Stand-in for djUnit's jp.co.dgic.testing.common.virtualmock.IReturnValueProvider (djUnit is served
 * by no registry): a value set for a mocked method that computes the return value from the call's
 * arguments.
 */
package jp.co.dgic.testing.common.virtualmock;

public interface IReturnValueProvider {

	/**
	 * @param args the arguments of the intercepted call
	 * @return the value the call returns (a Throwable is thrown)
	 * @throws Throwable thrown from the intercepted call
	 */
	Object createReturnValue(Object[] args) throws Throwable;
}
