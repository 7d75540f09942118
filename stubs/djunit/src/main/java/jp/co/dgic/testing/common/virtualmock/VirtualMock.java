/*
 * Stand-in for djUnit's virtual mock registry (jp.co.dgic.testing.common.virtualmock.VirtualMockObject;
 * djUnit is served by no registry). Every call the project's classes make (their call sites are
 * rewritten by VirtualMockAgent) is logged here and answered from the values the test set for
 * class + method. A class is named fully or by its simple name, and means the call's owner type
 * or the class that declares the called method.
 */
package jp.co.dgic.testing.common.virtualmock;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.Type;

public final class VirtualMock {

	/** Answer of {@link #call} when the real method is to run. */
	public static final Object PROCEED = new Object();

	private static final class Call {
		final String[] names;
		final String method;
		final Object[] args;

		Call(String[] names, String method, Object[] args) {
			this.names = names;
			this.method = method;
			this.args = args;
		}

		boolean is(String className, String methodName) {
			if (!method.equals(methodName)) {
				return false;
			}
			for (String n : names) {
				if (n.equals(className)) {
					return true;
				}
			}
			return false;
		}
	}

	private static final class Values {
		final LinkedList<Object> queue = new LinkedList<Object>();
		final Map<Integer, Object> at = new HashMap<Integer, Object>();
		/** calls since the first value was set */
		int calls;
		boolean hasAlways;
		Object always;
	}

	private static final List<Call> calls = new ArrayList<Call>();
	private static final Map<String, Values> values = new LinkedHashMap<String, Values>();
	private static final Map<String, String[]> names = new HashMap<String, String[]>();

	private VirtualMock() {
	}

	/** Forgets all calls and values (between tests). */
	public static synchronized void clear() {
		calls.clear();
		values.clear();
	}

	private static synchronized Values values(String className, String methodName) {
		String key = className + '#' + methodName;
		Values v = values.get(key);
		if (v == null) {
			v = new Values();
			values.put(key, v);
		}
		return v;
	}

	/** Value for the next call that has none yet. */
	public static synchronized void add(String className, String methodName, Object value) {
		values(className, methodName).queue.add(value);
	}

	/** Value for the index-th call (from 0) after the first value set for className.methodName. */
	public static synchronized void setAt(String className, String methodName, int index, Object value) {
		values(className, methodName).at.put(index, value);
	}

	/** Value for every call that has none of its own. */
	public static synchronized void setAlways(String className, String methodName, Object value) {
		Values v = values(className, methodName);
		v.hasAlways = true;
		v.always = value;
	}

	public static synchronized int count(String className, String methodName) {
		int n = 0;
		for (Call c : calls) {
			if (c.is(className, methodName)) {
				n++;
			}
		}
		return n;
	}

	/** The argument of the first call, or null when there was none. */
	public static synchronized Object argument(String className, String methodName, int index) {
		for (Call c : calls) {
			if (c.is(className, methodName)) {
				return c.args[index];
			}
		}
		return null;
	}

	/**
	 * Logs a call and gives its value: {@link #PROCEED} to run the real method, else the value to
	 * return; a Throwable is thrown.
	 */
	public static Object call(Class<?> owner, String method, String desc, Object[] args) {
		Object v = PROCEED;
		synchronized (VirtualMock.class) {
			Call call = new Call(names(owner, method, desc), method, args);
			calls.add(call);
			for (Map.Entry<String, Values> e : values.entrySet()) {
				String key = e.getKey();
				if (!key.endsWith('#' + method) || !call.is(key.substring(0, key.lastIndexOf('#')), method)) {
					continue;
				}
				Values vs = e.getValue();
				Integer index = vs.calls++;
				if (v != PROCEED) {
					continue;
				} else if (vs.at.containsKey(index)) {
					v = vs.at.get(index);
				} else if (!vs.queue.isEmpty()) {
					v = vs.queue.removeFirst();
				} else if (vs.hasAlways) {
					v = vs.always;
				}
			}
		}
		try {
			if (v instanceof IReturnValueProvider) {
				v = ((IReturnValueProvider) v).createReturnValue(args);
			}
		} catch (Throwable t) {
			v = t;
		}
		if (v instanceof Throwable) {
			VirtualMock.<RuntimeException>sneakyThrow((Throwable) v);
		}
		if (v == null && desc != null) {
			// null for a primitive return is its zero
			char r = desc.charAt(desc.indexOf(')') + 1);
			if (r == 'Z') {
				return Boolean.FALSE;
			} else if (r == 'C') {
				return Character.valueOf((char) 0);
			} else if ("BSIJFD".indexOf(r) >= 0) {
				return Integer.valueOf(0);
			}
		}
		return v;
	}

	/** Logs a constructor call; a Throwable set for it is thrown. */
	public static void construct(Class<?> owner) {
		call(owner, "<init>", null, new Object[0]);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

	/** The owner's names and those of the class that declares the method (full and simple). */
	private static String[] names(Class<?> owner, String method, String desc) {
		String key = owner.getName() + '.' + method + desc;
		String[] n = names.get(key);
		if (n == null) {
			Class<?> decl = desc == null ? owner : declaring(owner, method, desc);
			if (decl == null) {
				decl = owner;
			}
			String a = owner.getName();
			String b = decl.getName();
			n = new String[] {a, a.substring(a.lastIndexOf('.') + 1), b, b.substring(b.lastIndexOf('.') + 1)};
			names.put(key, n);
		}
		return n;
	}

	private static Class<?> declaring(Class<?> c, String method, String desc) {
		try {
			for (Class<?> k = c; k != null; k = k.getSuperclass()) {
				if (declares(k, method, desc)) {
					return k;
				}
			}
			for (Class<?> i : c.getInterfaces()) {
				Class<?> d = declaring(i, method, desc);
				if (d != null) {
					return d;
				}
			}
			return c.isInterface() && declares(Object.class, method, desc) ? Object.class : null;
		} catch (Throwable t) {
			return null;
		}
	}

	private static boolean declares(Class<?> c, String method, String desc) {
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().equals(method) && Type.getMethodDescriptor(m).equals(desc)) {
				return true;
			}
		}
		return false;
	}
}
