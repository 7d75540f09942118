/*
 * Stand-in for djUnit's class-rewriting loader (djUnit is served by no registry): a java agent
 * (-javaagent, Premain-Class) that rewrites, with ASM, every method call and constructor call made
 * in the project's own classes (bsp.*, not the tests) so that it goes through
 * VirtualMock first. A call becomes a call of a static bridge in the same class that logs it and
 * runs the real method only when the test set no value for it.
 */
package jp.co.dgic.testing.common.virtualmock;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;

public final class VirtualMockAgent {

	private static final String VM = Type.getInternalName(VirtualMock.class);
	private static final Type OBJECT = Type.getType(Object.class);

	private VirtualMockAgent() {
	}

	public static void premain(String args, Instrumentation inst) {
		inst.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
					ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("bsp/") || name.contains("/test/") || domain == null
						|| domain.getCodeSource() == null
						|| domain.getCodeSource().getLocation().getPath().endsWith("test-classes/")) {
					return null;
				}
				try {
					return rewrite(bytes);
				} catch (Throwable t) {
					t.printStackTrace();
					return null;
				}
			}
		});
	}

	static byte[] rewrite(byte[] bytes) {
		ClassReader reader = new ClassReader(bytes);
		if ((reader.getAccess() & Opcodes.ACC_INTERFACE) != 0) {
			return null;
		}
		ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
		reader.accept(new Rewriter(writer), 0);
		return writer.toByteArray();
	}

	private static final class Rewriter extends ClassVisitor {
		private String self;
		private boolean frames;
		/** bridge key (opcode owner.name desc) -> bridge name */
		private final Map<String, String> bridges = new LinkedHashMap<String, String>();
		private final List<Object[]> sites = new ArrayList<Object[]>();

		Rewriter(ClassVisitor cv) {
			super(Opcodes.ASM9, cv);
		}

		@Override
		public void visit(int version, int access, String name, String signature, String superName,
				String[] interfaces) {
			self = name;
			frames = (version & 0xFFFF) >= Opcodes.V1_6;
			super.visit(version, access, name, signature, superName, interfaces);
		}

		@Override
		public MethodVisitor visitMethod(int access, String name, String desc, String signature,
				String[] exceptions) {
			return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, signature, exceptions)) {
				@Override
				public void visitMethodInsn(int opcode, String owner, String mname, String mdesc, boolean itf) {
					if (owner.startsWith("[") || owner.startsWith("jp/co/dgic/")) {
						super.visitMethodInsn(opcode, owner, mname, mdesc, itf);
					} else if (mname.equals("<init>")) {
						super.visitLdcInsn(Type.getObjectType(owner));
						super.visitMethodInsn(Opcodes.INVOKESTATIC, VM, "construct", "(Ljava/lang/Class;)V", false);
						super.visitMethodInsn(opcode, owner, mname, mdesc, itf);
					} else {
						String recv = opcode == Opcodes.INVOKESTATIC ? ""
								: "L" + (opcode == Opcodes.INVOKESPECIAL ? self : owner) + ";";
						String bdesc = "(" + recv + mdesc.substring(1);
						String key = opcode + " " + owner + "." + mname + mdesc;
						String bridge = bridges.get(key);
						if (bridge == null) {
							bridge = "dj$vm$" + bridges.size();
							bridges.put(key, bridge);
							sites.add(new Object[] {opcode, owner, mname, mdesc, itf, bridge, bdesc});
						}
						super.visitMethodInsn(Opcodes.INVOKESTATIC, self, bridge, bdesc, false);
					}
				}
			};
		}

		@Override
		public void visitEnd() {
			for (Object[] s : sites) {
				bridge((Integer) s[0], (String) s[1], (String) s[2], (String) s[3], (Boolean) s[4],
						(String) s[5], (String) s[6]);
			}
			super.visitEnd();
		}

		/** static R bridge([recv,] args): value = VirtualMock.call(...); PROCEED ? real call : value */
		private void bridge(int opcode, String owner, String name, String desc, boolean itf,
				String bridge, String bdesc) {
			int access = Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC;
			MethodVisitor mv = cv.visitMethod(access, bridge, bdesc, null, null);
			GeneratorAdapter g = new GeneratorAdapter(mv, access, bridge, bdesc);
			Type[] args = Type.getArgumentTypes(desc);
			Type ret = Type.getReturnType(desc);
			int first = opcode == Opcodes.INVOKESTATIC ? 0 : 1;
			g.visitCode();
			g.push(Type.getObjectType(owner));
			g.push(name);
			g.push(desc);
			g.push(args.length);
			g.newArray(OBJECT);
			for (int i = 0; i < args.length; i++) {
				g.dup();
				g.push(i);
				g.loadArg(first + i);
				g.box(args[i]);
				g.arrayStore(OBJECT);
			}
			g.invokeStatic(Type.getObjectType(VM), Method.getMethod(
					"Object call(Class, String, String, Object[])"));
			g.dup();
			g.getStatic(Type.getObjectType(VM), "PROCEED", OBJECT);
			Label proceed = g.newLabel();
			g.ifCmp(OBJECT, GeneratorAdapter.EQ, proceed);
			if (ret.getSort() == Type.VOID) {
				g.pop();
			} else {
				g.unbox(ret);
			}
			g.returnValue();
			g.mark(proceed);
			if (frames) {
				mv.visitFrame(Opcodes.F_SAME1, 0, null, 1, new Object[] {"java/lang/Object"});
			}
			g.pop();
			g.loadArgs();
			g.visitMethodInsn(opcode, owner, name, desc, itf);
			g.returnValue();
			g.endMethod();
		}
	}
}
