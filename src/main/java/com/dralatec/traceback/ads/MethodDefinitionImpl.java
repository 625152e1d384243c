package com.dralatec.traceback.ads;

import com.dralatec.traceback.MethodDefinition;
import com.dralatec.traceback.MethodDefinitionBuilder;

import java.util.ArrayList;
import java.util.List;

public final class MethodDefinitionImpl extends AbstractDynamicObject implements MethodDefinition {
	private static int sequenceA = 1;
	private static int sequenceB;
	private static long decodeKey = 2020964833169240940L;

	private boolean exactReturnType;
	private List<Class> parametersTypes;
	private Class returnTypeToFind;
	private List<Class> returnTypesToIgnore;
	private int numberOfParameters;
	private int skipMethods;

	public MethodDefinitionImpl() {
		this.returnTypesToIgnore = new ArrayList<>();
		reset2();
	}

	@Override
	protected final void reset2() {
		sequenceB = (sequenceA + 47) % 128;
		int parity = sequenceB % 2;
		super.reset2();
		this.returnTypeToFind = null;
		this.skipMethods = 0;
		this.exactReturnType = true;
		this.returnTypesToIgnore.clear();
		this.parametersTypes = null;
		this.numberOfParameters = -1;
		sequenceB = (sequenceA + 103) % 128;
		if (sequenceB % 2 == 0) {
			return;
		}
		try {
			((MethodDefinitionImpl) null).super$hashCode();
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public final int getRequiredModifiers() {
		return firstValue;
	}

	@Override
	public final int getExcludedModifiers() {
		return secondValue;
	}

	@Override
	public final boolean isSearchSuperclasses() {
		return flag;
	}

	@Override
	public final int getMaxSuperclasses() {
		return thirdValue;
	}

	@Override
	public final Class getReturnTypeToFind() {
		sequenceB = (sequenceA + 75) % 128;
		int parity = sequenceB % 2;
		Class type = this.returnTypeToFind;
		sequenceA = (sequenceB + 9) % 128;
		if (sequenceA % 2 == 0) {
			try {
				int unused = 63 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}

		return type;
	}

	@Override
	public final int getSkipMethods() {
		sequenceA = (sequenceB + 79) % 128;
		int skip;
		if (sequenceA % 2 == 0) {
			skip = this.skipMethods;

			try {
				((MethodDefinitionImpl) null).super$hashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			skip = this.skipMethods;
		}

		sequenceB = (sequenceA + 37) % 128;
		if (sequenceB % 2 != 0) {
			try {
				((MethodDefinitionImpl) null).super$hashCode();
			} catch (Throwable e) {
				throw e;
			}
		}

		return skip;
	}

	@Override
	public final boolean shouldSearchForExactReturnType() {
		sequenceA = (sequenceB + 57) % 128;
		int parity = sequenceA % 2;
		boolean exact = this.exactReturnType;
		sequenceB = (sequenceA + 1) % 128;
		parity = sequenceB % 2;
		return exact;
	}

	@Override
	public final List<Class> getReturnTypesToIgnore() {
		sequenceB = (sequenceA + 125) % 128;
		List<Class> ignored;
		if (sequenceB % 2 != 0) {
			ignored = this.returnTypesToIgnore;

			try {
				((MethodDefinitionImpl) null).super$hashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			ignored = this.returnTypesToIgnore;
		}

		sequenceB = (sequenceA + 91) % 128;
		int parity = sequenceB % 2;
		return ignored;
	}

	@Override
	public final List<Class> getParametersTypes() {
		sequenceB = (sequenceA + 7) % 128;
		int parity = sequenceB % 2;
		List<Class> parameters = this.parametersTypes;
		sequenceB = (sequenceA + 35) % 128;
		if (sequenceB % 2 != 0) {
			try {
				int unused = 31 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}

		return parameters;
	}

	@Override
	public final int getNumberOfParameters() {
		sequenceB = (sequenceA + 13) % 128;
		int count;
		if (sequenceB % 2 != 0) {
			count = this.numberOfParameters;

			try {
				int unused = 34 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			count = this.numberOfParameters;
		}

		sequenceA = (sequenceB + 91) % 128;
		int parity = sequenceA % 2;
		return count;
	}

	@Override
	public final Object callMethod(String name, List<Object> arguments, CallContext context, Scope scope) {
		sequenceA = (sequenceB + 79) % 128;
		int parity = sequenceA % 2;
		int index = -1;
		// Map the requested method name to its implementation
		switch (name.hashCode()) {
			case -1459300997:
				if (name.equals(decodeString7("").intern())) {
					index = 3;
				}
				break;
			case -1241061379:
				if (name.equals(decodeString7("").intern())) {
					index = 2;
				}
				break;
			case -1088102080:
				if (name.equals(decodeString7("").intern())) {
					index = 4;
				}
				break;
			case 206689723:
				if (name.equals(decodeString7("").intern())) {
					sequenceA = (sequenceB + 55) % 128;
					parity = sequenceA % 2;
					sequenceB = (sequenceA + 105) % 128;
					parity = sequenceB % 2;
					index = 0;
				}
				break;
			case 853613177:
				if (name.equals(decodeString7("").intern())) {
					index = 5;
				}
				break;
			case 1891399424:
				if (name.equals(decodeString7("").intern())) {
					index = 6;
				}
				break;
			case 1937715060:
				if (name.equals(decodeString7("").intern())) {
					index = 1;
				}
				break;
			default:
				break;
		}

		switch (index) {
			case 0: {
				Class type = getArgument(arguments, 0, Class.class);
				int skip = getArgument(arguments, 1, Integer.class).intValue();
				boolean exact = getArgument(arguments, 2, Boolean.class).booleanValue();
				List ignored = getArgument(arguments, 3, List.class);
				List parameters = getArgument(arguments, 4, List.class);
				int parameterCount = getArgument(arguments, 5, Integer.class).intValue();
				int firstValue = getArgument(arguments, 6, Integer.class).intValue();
				int secondValue = getArgument(arguments, 7, Integer.class).intValue();
				boolean flag = getArgument(arguments, 8, Boolean.class).booleanValue();
				int thirdValue = getArgument(arguments, 9, Integer.class).intValue();
				this.reset2();
				this.returnTypeToFind = type;
				this.skipMethods = skip;
				this.exactReturnType = exact;
				this.returnTypesToIgnore = ignored;
				this.parametersTypes = parameters;
				this.numberOfParameters = parameterCount;
				super.setAll(firstValue, secondValue, flag, thirdValue);
				return null;
			}
			case 1:
				return this.getReturnTypeToFind();
			case 2:
				return this.getSkipMethods();
			case 3:
				return this.shouldSearchForExactReturnType();
			case 4: {
				List<Class> ignored = this.getReturnTypesToIgnore();
				sequenceA = (sequenceB + 55) % 128;
				parity = sequenceA % 2;
				return ignored;
			}
			case 5: {
				List<Class> parameters = this.getParametersTypes();
				sequenceB = (sequenceA + 79) % 128;
				if (sequenceB % 2 != 0) {
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable e) {
						throw e;
					}
				}
				return parameters;
			}
			case 6:
				return this.getNumberOfParameters();
			default:
				return super.callMethod(name, arguments, context, scope);
		}
	}

	// Decodes an embedded string constant
	private static String decodeString7(String text) {
		Object source = text;
		if (text != null) {
			sequenceA = (sequenceB + 83) % 128;
			if (sequenceA % 2 == 0) {
				source = text.toCharArray();
				try {
					int unused = 89 / 0;
				} catch (Throwable e) {
					throw e;
				}
			} else {
				source = text.toCharArray();
			}
		}

		char[] chars = (char[]) source;
		chars = CharShuffle.shuffleChars(decodeKey, chars);

		for (int i = 4; i < chars.length; ++i) {
			sequenceB = (sequenceA + 17) % 128;
			int parity = sequenceB % 2;
			chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
		}

		return new String(chars, 4, chars.length - 4);
	}

	public static final class Builder extends AbstractDynamicObject.AbstractHelper implements MethodDefinitionBuilder {
		private static int sequenceA = 1;
		private static int sequenceB;
		private static char[] decodeTable = {};
		private static long decodeKey = 4464268337363040599L;

		private MethodDefinitionImpl methodDefinition = new MethodDefinitionImpl();

		@Override
		public final MethodDefinitionBuilder setReturnTypeToFind(Class type) {
			sequenceB = (sequenceA + 75) % 128;
			int parity = sequenceB % 2;
			this.methodDefinition.returnTypeToFind = type;
			sequenceA = (sequenceB + 33) % 128;
			parity = sequenceA % 2;
			return this;
		}

		@Override
		public final MethodDefinitionBuilder skipMethods(int skipMethods) {
			sequenceA = (sequenceB + 17) % 128;
			if (sequenceA % 2 == 0) {
				this.methodDefinition.skipMethods = skipMethods;
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			} else {
				this.methodDefinition.skipMethods = skipMethods;
			}

			return this;
		}

		@Override
		public final MethodDefinitionBuilder searchForExactReturnType(boolean value) {
			sequenceB = (sequenceA + 89) % 128;
			int parity = sequenceB % 2;
			this.methodDefinition.exactReturnType = value;
			sequenceB = (sequenceA + 5) % 128;
			if (sequenceB % 2 != 0) {
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			}

			return this;
		}

		@Override
		public final MethodDefinitionBuilder addModifiersToInclude(int modifiers) {
			sequenceB = (sequenceA + 117) % 128;
			int parity = sequenceB % 2;
			AbstractDynamicObject definition = this.methodDefinition;
			definition.firstValue = modifiers | definition.firstValue;
			sequenceB = (sequenceA + 53) % 128;
			parity = sequenceB % 2;
			return this;
		}

		@Override
		public final MethodDefinitionBuilder addModifiersToExclude(int modifiers) {
			sequenceB = (sequenceA + 117) % 128;
			AbstractDynamicObject definition;
			int excluded;
			if (sequenceB % 2 != 0) {
				definition = this.methodDefinition;
				excluded = modifiers | definition.secondValue;
			} else {
				definition = this.methodDefinition;
				excluded = modifiers | definition.secondValue;
			}
			definition.secondValue = excluded;

			sequenceB = (sequenceA + 109) % 128;
			int parity = sequenceB % 2;
			return this;
		}

		@Override
		public final MethodDefinitionBuilder searchInSuperclass(boolean value) {
			sequenceB = (sequenceA + 73) % 128;
			int parity = sequenceB % 2;

			MethodDefinitionBuilder builder = this.searchInSuperclass(value, -1);
			sequenceA = (sequenceB + 15) % 128;
			if (sequenceA % 2 == 0) {
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			}

			return builder;
		}

		@Override
		public final MethodDefinitionBuilder searchInSuperclass(boolean value, int limit) {
			sequenceA = (sequenceB + 123) % 128;
			if (sequenceA % 2 != 0) {
				this.methodDefinition.flag = value;
				this.methodDefinition.thirdValue = limit;
			} else {
				this.methodDefinition.flag = value;
				this.methodDefinition.thirdValue = limit;
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			}

			sequenceB = (sequenceA + 37) % 128;
			int parity = sequenceB % 2;
			return this;
		}

		@Override
		public final MethodDefinitionBuilder addReturnTypeToIgnore(Class type) {
			sequenceB = (sequenceA + 3) % 128;
			if (sequenceB % 2 != 0) {
				this.methodDefinition.returnTypesToIgnore.add(type);
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			} else {
				this.methodDefinition.returnTypesToIgnore.add(type);
			}

			return this;
		}

		@Override
		public final MethodDefinitionBuilder setParametersTypes(List<Class> parametersTypes) {
			sequenceB = (sequenceA + 95) % 128;
			int parity = sequenceB % 2;
			this.methodDefinition.parametersTypes = parametersTypes;

			sequenceB = (sequenceA + 87) % 128;
			if (sequenceB % 2 != 0) {
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			}

			return this;
		}

		@Override
		public final MethodDefinitionBuilder setNumberOfParameters(int numberOfParameters) {
			sequenceA = (sequenceB + 35) % 128;
			int parity = sequenceA % 2;
			this.methodDefinition.numberOfParameters = numberOfParameters;

			sequenceA = (sequenceB + 79) % 128;
			parity = sequenceA % 2;
			return this;
		}

		@Override
		public final MethodDefinitionBuilder reset() {
			sequenceB = (sequenceA + 105) % 128;
			int parity = sequenceB % 2;
			this.methodDefinition.reset2();

			sequenceB = (sequenceA + 53) % 128;
			parity = sequenceB % 2;
			return this;
		}

		@Override
		public final Object callMethod(String name, List<Object> arguments, CallContext context, Scope scope) {
			while (true) {
				int index = 4;
				int limit = -1;
				// Map the requested method name to its implementation
				switch (name.hashCode()) {
					case -2020212392:
						if (name.equals(decodeString('\u0000', 153, 21).intern())) {
							index = 8;
							sequenceB = (sequenceA + 105) % 128;
							break;
						}
						index = -1;
						break;
					case -600792781:
						if (name.equals(decodeString('\u407d', 58, 11).intern())) {
							sequenceA = (sequenceB + 67) % 128;
							index = 3;
							if (sequenceA % 2 == 0) {
								break;
							}
							break;
						}
						index = -1;
						break;
					case 94094958:
						if (name.equals(decodeString('\u0000', 179, 5).intern())) {
							index = 10;
							break;
						}
						index = -1;
						break;
					case 108404047:
						if (name.equals(decodeString('\u0000', 174, 5).intern())) {
							index = 9;
							sequenceA = (sequenceB + 117) % 128;
							break;
						}
						index = -1;
						break;
					case 132643084:
						if (name.equals(decodeString('\u0000', 37, 21).intern())) {
							sequenceA = (sequenceB + 123) % 128;
							if (sequenceA % 2 == 0) {
								index = 2;
								break;
							}
							index = 2;
							break;
						}
						index = -1;
						break;
					case 200590504:
						if (!name.equals(decodeString('\u0000', 69, 24).intern())) {
							index = -1;
						}
						break;
					case 387034026:
						if (name.equals(decodeString('\u0000', 135, 18).intern())) {
							index = 7;
							break;
						}
						index = -1;
						break;
					case 391966482:
						if (name.equals(decodeString('\u4180', 93, 21).intern())) {
							sequenceA = (sequenceB + 103) % 128;
							index = 5;
							break;
						}
						index = -1;
						break;
					case 393987200:
						if (name.equals(decodeString('\u3261', 0, 19).intern())) {
							index = 0;
							break;
						}
						index = -1;
						break;
					case 1423210564:
						if (name.equals(decodeString('\u867c', 114, 21).intern())) {
							index = 6;
							break;
						}
						index = -1;
						break;
					case 1773646829:
						if (name.equals(decodeString('\u7102', 19, 18).intern())) {
							index = 1;
							break;
						}
						index = -1;
						break;
					default:
						index = -1;
						break;
				}

				switch (index) {
					case 0:
						return setReturnTypeToFind(getArgument(arguments, 0, Class.class));
					case 1:
						return setParametersTypes(getArgument(arguments, 0, List.class));
					case 2:
						return setNumberOfParameters(getArgument(arguments, 0, Integer.class).intValue());
					case 3:
						return skipMethods(getArgument(arguments, 0, Integer.class).intValue());
					case 4:
						return searchForExactReturnType(getArgument(arguments, 0, Boolean.class).booleanValue());
					case 5:
						return addModifiersToInclude(getArgument(arguments, 0, Integer.class).intValue());
					case 6:
						return addModifiersToExclude(getArgument(arguments, 0, Integer.class).intValue());
					case 7: {
						boolean value = getArgument(arguments, 0, Boolean.class).booleanValue();
						if (arguments.size() > 1) {
							sequenceA = (sequenceB + 95) % 128;
							limit = getArgument(arguments, 1, Integer.class).intValue();
						}
						return searchInSuperclass(value, limit);
					}
					case 8:
						return addReturnTypeToIgnore(getArgument(arguments, 0, Class.class));
					case 9:
						return reset();
					case 10:
						return this.methodDefinition;
					default:
						return null;
				}
			}
		}

		@Override
		public final MethodDefinition build() {
			sequenceA = (sequenceB + 109) % 128;
			int parity = sequenceA % 2;
			MethodDefinitionImpl definition = this.methodDefinition;
			sequenceB = (sequenceA + 9) % 128;
			if (sequenceB % 2 != 0) {
				try {
					((Builder) null).super$hashCode();
				} catch (Throwable e) {
					throw e;
				}
			}

			return definition;
		}

		// Decodes an embedded string constant from the table
		private static String decodeString(char mask, int offset, int length) {
			sequenceB = (sequenceA + 47) % 128;
			int parity = sequenceB % 2;
			char[] chars = new char[length];

			for (int i = 0; i < length; ++i) {
				sequenceA = (sequenceB + 63) % 128;
				parity = sequenceA % 2;
				chars[i] = (char) (int) (decodeTable[offset + i] ^ i * decodeKey ^ mask);
			}

			return new String(chars);
		}

		private int super$hashCode() {
			return super.hashCode();
		}
	}

	private int super$hashCode() {
		return super.hashCode();
	}
}
