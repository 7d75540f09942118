/*
 * Stand-in for djUnit's jp.co.dgic.testing.framework.DJUnitTestCase (djUnit is served by no
 * registry): a JUnit 3 TestCase with the virtual mock calls the project's tests use. The values
 * and the logged calls live in VirtualMock and are cleared before and after each test; the calls
 * are those the project's classes make (rewritten by VirtualMockAgent, see the surefire argLine).
 * The tests of a class run in the order they are written, as JUnit 3.8 ran them on the JDKs of
 * the time (several tests set a value in an earlier test before a class initializer needs it).
 */
package jp.co.dgic.testing.framework;

import java.io.IOException;
import java.io.InputStream;

import jp.co.dgic.testing.common.virtualmock.VirtualMock;
import junit.framework.TestCase;
import junit.framework.TestSuite;

import org.junit.internal.runners.JUnit38ClassRunner;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

@RunWith(DJUnitTestCase.Runner.class)
public abstract class DJUnitTestCase extends TestCase {

	/** Runs the public void test*() methods of a class in the order of its class file. */
	public static class Runner extends JUnit38ClassRunner {
		public Runner(Class<?> klass) throws IOException {
			super(suite(klass));
		}

		private static TestSuite suite(final Class<?> klass) throws IOException {
			final TestSuite suite = new TestSuite(klass.getName());
			InputStream in = klass.getResourceAsStream(klass.getSimpleName() + ".class");
			try {
				new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
					@Override
					public MethodVisitor visitMethod(int access, String name, String desc, String signature,
							String[] exceptions) {
						if ((access & Opcodes.ACC_PUBLIC) != 0 && (access & Opcodes.ACC_STATIC) == 0
								&& name.startsWith("test") && desc.equals("()V")) {
							suite.addTest(TestSuite.createTest(klass, name));
						}
						return null;
					}
				}, ClassReader.SKIP_CODE);
			} finally {
				in.close();
			}
			return suite;
		}
	}

	public DJUnitTestCase() {
	}

	public DJUnitTestCase(String name) {
		super(name);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		VirtualMock.clear();
	}

	@Override
	protected void tearDown() throws Exception {
		VirtualMock.clear();
		super.tearDown();
	}

	/** The next call of className.methodName returns value (a Throwable is thrown). */
	public void addReturnValue(String className, String methodName, Object value) {
		VirtualMock.add(className, methodName, value);
	}

	/** The next call of className.methodName is skipped. */
	public void addReturnValue(String className, String methodName) {
		addReturnNull(className, methodName);
	}

	public void addReturnNull(String className, String methodName) {
		VirtualMock.add(className, methodName, null);
	}

	/** The index-th call (from 0) of className.methodName returns value. */
	public void setReturnValueAt(String className, String methodName, int index, Object value) {
		VirtualMock.setAt(className, methodName, index, value);
	}

	/** Every call of className.methodName returns value. */
	public void setReturnValueAtAllTimes(String className, String methodName, Object value) {
		VirtualMock.setAlways(className, methodName, value);
	}

	/** Every call of className.methodName is skipped. */
	public void setReturnValueAtAllTimes(String className, String methodName) {
		setReturnNullAtAllTimes(className, methodName);
	}

	public void setReturnNullAtAllTimes(String className, String methodName) {
		VirtualMock.setAlways(className, methodName, null);
	}

	public int getCallCount(String className, String methodName) {
		return VirtualMock.count(className, methodName);
	}

	/** The argumentIndex-th argument of the first call of className.methodName. */
	public Object getArgument(String className, String methodName, int argumentIndex) {
		return VirtualMock.argument(className, methodName, argumentIndex);
	}

	public void assertCalled(String className, String methodName) {
		assertTrue(className + "." + methodName + " was not called", getCallCount(className, methodName) > 0);
	}

	public void assertNotCalled(String className, String methodName) {
		assertEquals(className + "." + methodName + " was called", 0, getCallCount(className, methodName));
	}
}
