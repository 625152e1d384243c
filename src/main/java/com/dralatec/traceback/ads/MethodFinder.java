/*
 * Finds reflective methods of a class that satisfy a MethodDefinition. findMethods wraps the
 * definition in a fresh MethodFilter, then collectMethods gathers candidates, either only those
 * declared by the class or, when superclass search is on, its declared and public methods plus
 * those of a bounded chain of superclasses. Candidates the filter accepts are kept in collection
 * order. Because the filter counts down a skip value, the first matches are dropped, and a new
 * filter per search restarts that count.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.MethodDefinition;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {
    public final List<Method> findMethods(Class clazz, MethodDefinition methodDefinition) {
        List<Method> methods = new ArrayList<>();
        MethodFilter methodFilter = new MethodFilter();
        methodFilter.setDefinition(methodDefinition);
        collectMethods(clazz, methodFilter, methods);
        return methods;
    }

    private static void collectMethods(Class clz, MethodFilter methodFilter, List<Method> methodsToFill) {

        List<Method> allMethods;
        MethodDefinition methodDefinition = methodFilter.getDefinition();
        // Without a definition, or with superclass search off, only methods declared directly on
        // clz are considered, non-public ones included and inherited ones excluded.
        if (methodDefinition == null || !methodDefinition.isSearchSuperclasses()) {
            Method[] declaredArray = clz.getDeclaredMethods();
            allMethods = Arrays.asList(declaredArray);
        } else {
            // Inside this branch searchSuperClass is true, so the walk below runs whenever clz is
            // non-null.
            boolean searchSuperClass = methodDefinition.isSearchSuperclasses();
            int maxSuperclassesToSearch = methodDefinition.getMaxSuperclasses();
            // A null clz leaves the candidate array empty, so no methods are returned.
            Method[] methodsArray = new Method[0];
            if (clz != null) {
                Method[] declaredMethodsArray = clz.getDeclaredMethods();
                Method[] allMethodsArray = clz.getMethods();
                methodsArray = ReflectUtils.concatMethods(declaredMethodsArray, allMethodsArray);

                if (searchSuperClass) {
                    int currentSuperclass = 0;
                    Class superclass = clz.getSuperclass();
                    // The walk stops at the top of the hierarchy or after maxSuperclassesToSearch
                    // steps: a maximum of 2 on C extends B extends A visits B and A, 0 visits
                    // none, and a negative maximum never equals the counter, so the whole chain is
                    // searched.
                    while (superclass != null && currentSuperclass != maxSuperclassesToSearch) {
                        Method[] superclassDeclaredMethods = superclass.getDeclaredMethods();
                        methodsArray = ReflectUtils.concatMethods(methodsArray, superclassDeclaredMethods);
                        Method[] superclassMethods = superclass.getMethods();
                        methodsArray = ReflectUtils.concatMethods(methodsArray, superclassMethods);
                        currentSuperclass += 1;
                        superclass = superclass.getSuperclass();
                    }
                }
            }
            allMethods = Arrays.asList(methodsArray);
        }

        for (Method method : allMethods) {
            if (methodFilter.matches(method)) {
                methodsToFill.add(method);
            }
        }
    }

    final class MethodFilter {
        private MethodDefinition definition;
        private int skipCount;

        public final MethodDefinition getDefinition() {
            return this.definition;
        }

        public final void setDefinition(MethodDefinition value) {
            this.definition = value;
            // The skip count is copied once here, so the definition's skip value is read only when
            // the filter is set up.
            this.skipCount = value.getSkipMethods();
        }

        public final boolean matches(Method method) {
            if (this.definition == null) {
                return false;
            } else {
                int requiredModifiers = this.definition.getRequiredModifiers();
                int modifiers = method.getModifiers();
                // Every required modifier bit must be present: with PUBLIC|STATIC required (1|8 =
                // 9), a method that is only public gives 1 & 9 = 1, not 9, and is rejected.
                if ((modifiers & requiredModifiers) != requiredModifiers) {
                    return false;
                } else {
                    int excludedModifiers = this.definition.getExcludedModifiers();
                    modifiers = method.getModifiers();
                    // Any single excluded modifier bit rejects the method.
                    if ((modifiers & excludedModifiers) != 0) {
                        return false;
                    } else if (this.definition.getReturnTypesToIgnore().contains(method.getReturnType())) {
                        return false;
                    } else {
                        Class[] parameterTypes = method.getParameterTypes();
                        // A parameter count of -1 accepts any number of parameters.
                        if (this.definition.getNumberOfParameters() != -1 && this.definition.getNumberOfParameters() != parameterTypes.length) {
                            return false;
                        } else {
                            List<Class> classList = this.definition.getParametersTypes();
                            // A given type list must equal the parameter types position by
                            // position; a subtype does not count.
                            if (classList != null) {
                                if (classList.size() != parameterTypes.length) {
                                    return false;
                                }

                                for (int i = 0; i < classList.size(); i++) {
                                    if (!classList.get(i).equals(parameterTypes[i])) {
                                        return false;
                                    }
                                }
                            }

                            // A null target accepts any return type; otherwise the return type
                            // must equal the target or, when exact search is off, be assignable to
                            // it, so a target of Object accepts any reference return type.
                            if (this.definition.getReturnTypeToFind() == null || (this.definition.shouldSearchForExactReturnType() ? method.getReturnType().equals(this.definition.getReturnTypeToFind()) : this.definition.getReturnTypeToFind().isAssignableFrom(method.getReturnType()))) {
                                // A method that passes every check while skipCount is positive is
                                // consumed: with a skip of 1, the first such method is rejected
                                // and every later one is accepted.
                                if (this.skipCount != 0) {
                                    --this.skipCount;
                                } else {
                                    return true;
                                }
                            }

                            return false;
                        }
                    }
                }
            }
        }
    }
}
