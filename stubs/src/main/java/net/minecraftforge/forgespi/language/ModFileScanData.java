// Stand-in for Forge's scan data: the annotations on the mod's own classes, read from their class files with ASM.
package net.minecraftforge.forgespi.language;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class ModFileScanData {
	private final Set<AnnotationData> annotations = new LinkedHashSet<>();

	public Set<AnnotationData> getAnnotations() {
		return annotations;
	}

	public static class AnnotationData {
		private final Type annotationType;
		private final Type classType;
		private final String memberName;
		private final Map<String, Object> annotationData;

		public AnnotationData(Type annotationType, Type classType, String memberName, Map<String, Object> annotationData) {
			this.annotationType = annotationType;
			this.classType = classType;
			this.memberName = memberName;
			this.annotationData = annotationData;
		}

		public Type getAnnotationType() {
			return annotationType;
		}

		public Type getClassType() {
			return classType;
		}

		/** The class name for an annotation on the class, the field name for one on a field. */
		public String getMemberName() {
			return memberName;
		}

		/** Values by name; an enum value is its constant's name. */
		public Map<String, Object> getAnnotationData() {
			return annotationData;
		}
	}

	/** Reads every class file of the mod file: a folder of classes or a jar. */
	public static ModFileScanData scan(Path modFile) throws IOException {
		if (Files.isDirectory(modFile))
			return scanFolder(modFile);
		try (FileSystem jar = FileSystems.newFileSystem(modFile, (ClassLoader) null)) {
			return scanFolder(jar.getPath("/"));
		}
	}

	private static ModFileScanData scanFolder(Path root) throws IOException {
		ModFileScanData data = new ModFileScanData();
		List<Path> classes;
		try (Stream<Path> files = Files.walk(root)) {
			classes = files.filter(path -> path.toString().endsWith(".class")).sorted().collect(Collectors.toList());
		}
		for (Path file : classes) {
			try (InputStream in = Files.newInputStream(file)) {
				new ClassReader(in).accept(data.new Scanner(), ClassReader.SKIP_CODE);
			}
		}
		return data;
	}

	private class Scanner extends ClassVisitor {
		private Type classType;

		Scanner() {
			super(Opcodes.ASM9);
		}

		@Override
		public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
			classType = Type.getObjectType(name);
		}

		@Override
		public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
			return values(descriptor, classType.getClassName());
		}

		/**
		 * Only class and field annotations are recorded, whereas Forge's scan also records
		 * annotations on methods.
		 */
		@Override
		public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
			return new FieldVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
					return values(annotation, name);
				}
			};
		}

		private AnnotationVisitor values(String descriptor, String member) {
			Map<String, Object> values = new HashMap<>();
			annotations.add(new AnnotationData(Type.getType(descriptor), classType, member, values));
			// Array and nested annotation values fall to the base visitor and are dropped, so
			// elements such as EventBusSubscriber's sides never reach the map; Forge keeps arrays
			// as lists.
			return new AnnotationVisitor(Opcodes.ASM9) {
				@Override
				public void visit(String name, Object value) {
					values.put(name, value);
				}

				@Override
				public void visitEnum(String name, String descriptor, String value) {
					values.put(name, value);
				}
			};
		}
	}
}
